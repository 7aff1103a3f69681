/*
 * Abstract application base that runs the shared startup in a fixed order: it publishes the
 * singleton, opens ObjectBox and the subclass tables, initialises ARouter, builds the OkGo HTTP
 * client, and then calls the subclass hook. Subclasses must supply initDateTable and may override
 * removeUserInfo, basicConfiguration and initOkGo. If database setup fails on a versionCode of 3
 * or below, the ObjectBox directory is wiped and the process exits.
 */
package com.valdato.modulesystem

import android.content.Context
import android.util.Log

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheEntity
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.cookie.CookieJarImpl
import com.lzy.okgo.cookie.store.DBCookieStore
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import com.lzy.okgo.model.HttpHeaders
import com.valdato.moduledatabase.ObjectBox

import java.io.File
import java.util.concurrent.TimeUnit
import java.util.logging.Level

import kotlin.properties.Delegates
import kotlin.system.exitProcess

import okhttp3.OkHttpClient

import com.alibaba.android.arouter.launcher.ARouter
import app.util.getVersionCode
import app.common.TokenInterceptor

/**
 * 基础框架 Application
 */
abstract class BaseApplication : MultiDexApplication() {
    companion object {
        /**
         * Reading this before onCreate assigns it throws IllegalStateException.
         */
        var instance: BaseApplication by Delegates.notNull()
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that every later startup step can reach the instance.
        instance = this
        initDatabase()
        initUtils()
        initOkGo()
        // Runs last, after the database, router and HTTP client are ready.
        basicConfiguration()
    }

    open fun basicConfiguration() {

    }

    abstract fun initDateTable()

    fun initUtils() {
        ARouter.init(this)
    }

    //删除ObjectBox数据库目录下的文件及目录本身，全部删除成功返回true
    fun deleteObjectBoxDir(): Boolean {
        // A null result from listFiles, for a missing path or one that is not a directory, is
        // handled by the next check.
        val fileDir = File("data/user/0/com.valdato.intelligentbus/files/objectbox/objectbox")//注意此路径
        val deletedFiles = fileDir.listFiles()
        if (deletedFiles.isNullOrEmpty()) return false
        deletedFiles.forEach {
            // A file that fails to delete but no longer exists counts as removed; one still
            // present stops the loop with false.
            if (!it.delete() && it.exists()) return false
        }
        // Succeeds only if the emptied directory itself can be removed.
        return fileDir.delete()
    }

    open fun removeUserInfo() {
        //删除用户信息

    }

    fun initDatabase() {
        //初始化数据库，失败时低版本应用删除数据库目录后退出进程
        try {
            ObjectBox.init(this)
            // Runs only if ObjectBox.init did not throw; an exception from either call reaches the
            // catch.
            initDateTable()
        } catch (e: Exception) {
            Log.e("Exception", "ObjectBox 初始化异常进入删除逻辑")
            // For versionCode above 3 the exception is only logged and startup continues.
            if (applicationContext.getVersionCode() <= 3) {
                removeUserInfo()
                Log.e("app versionCode", applicationContext.getVersionCode().toString())
                val success = deleteObjectBoxDir()
                // The process exits only after a full deletion; otherwise the app keeps running
                // without a database.
                if (success) {
                    Log.e("delete", "ObjectBox $success")
                    try {
                        exitProcess(0)
                    } catch (ee: Exception) {
                        ee.printStackTrace()
                    }
                }
            }

        }

    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * 初始化OkGo
     */
    open fun initOkGo() {
        var builder = OkHttpClient.Builder()
        //log相关
        val loggingInterceptor = HttpLoggingInterceptor("OkGo")
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO)
        // Application interceptors run in the order they are added, so logging sees each request
        // before TokenInterceptor does.
        builder.addInterceptor(loggingInterceptor)
        builder.addInterceptor(TokenInterceptor())

        //使用数据库保持cookie，如果cookie不过期，则一直有效
        builder.cookieJar(CookieJarImpl(DBCookieStore(this)))
        //超时时间设置，默认60秒
        builder.readTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS) //全局的读取超时时间
        builder.writeTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS) //全局的写入超时时间
        builder.connectTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS) //全局的连接超时时间
        val headers = HttpHeaders()
        // init must come before the setters below.
        val go = OkGo.getInstance().init(this)                       //必须调用初始化
        go.setOkHttpClient(builder.build())                  //建议设置OkHttpClient，不设置将使用默认的
                .setRetryCount(3)                                //设置重试次数
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式，默认不使用缓存，可以不传
                .addCommonHeaders(headers)
        // Requests that opt into caching keep their entries indefinitely, since the global mode is
        // NO_CACHE.
        go.setCacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
    }
}
