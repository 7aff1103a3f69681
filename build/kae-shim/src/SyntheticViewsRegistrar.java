package local.build.kae;

import java.util.EnumSet;
import java.util.Set;

import com.intellij.mock.MockProject;
import org.jetbrains.kotlin.android.synthetic.AndroidComponentRegistrar;
import org.jetbrains.kotlin.android.synthetic.AndroidConfigurationKeys;
import org.jetbrains.kotlin.android.synthetic.AndroidExtensionsFeature;
import org.jetbrains.kotlin.compiler.plugin.ComponentRegistrar;
import org.jetbrains.kotlin.config.CompilerConfiguration;

/**
 * Stands in for AndroidComponentRegistrar of kotlin-android-extensions (1.8+), whose
 * registerProjectComponents first reports "The Android extensions compiler plugin is no
 * longer supported" as a compiler ERROR. This does the same registration without that
 * report; the synthetic-view code itself is the plugin's own. K1 (language version < 2.0) only.
 */
@SuppressWarnings("deprecation") // ComponentRegistrar: the K1 plugin API that the plugin uses
public final class SyntheticViewsRegistrar implements ComponentRegistrar {
    @Override
    public void registerProjectComponents(MockProject project, CompilerConfiguration configuration) {
        Set<AndroidExtensionsFeature> features = configuration.get(AndroidConfigurationKeys.INSTANCE.getFEATURES());
        if (features == null) {
            features = EnumSet.allOf(AndroidExtensionsFeature.class);
        }
        boolean experimental = "true".equals(configuration.get(AndroidConfigurationKeys.INSTANCE.getEXPERIMENTAL()));
        if (features.contains(AndroidExtensionsFeature.PARCELIZE)) {
            AndroidComponentRegistrar.Companion.registerParcelExtensions(project);
        }
        if (features.contains(AndroidExtensionsFeature.VIEWS)) {
            AndroidComponentRegistrar.Companion.registerViewExtensions(configuration, experimental, project);
        }
    }
}
