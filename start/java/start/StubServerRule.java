package start;

import app.common.AppManager;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

/**
 * Each test's fresh process, as far as the tests need one: no screens left open from an earlier
 * test (the app reads e.g. the request key through the newest one), the manifest's providers
 * created, and the backend stand-in on a free port with the app pointed at it (okgo.server);
 * the server stops after the test.
 */
public final class StubServerRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Exception {
        AppManager.getInstance().finishAllActivity();
        Screen.installProviders();
        server = StubServer.start(0);
        System.setProperty("okgo.server", server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
    }
}
