/*
 * Hooks into app startup through the framework's AppLifecycles callbacks; only onCreate does any
 * work, storing a disabled RefWatcher in the app component's extras cache.
 */
package app.store;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class LeakCanaryAppLifecycle implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        // LeakCanary runs its heap analysis in a separate process that also creates the
        // Application, so setup is skipped there.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            //LeakCanary 分析进程中不做初始化
            return;
        }
        // Other code can read this entry by the RefWatcher class name passed through getKeyOfKeep;
        // storing DISABLED switches leak watching off.
        ArmsUtils.obtainAppComponentFromContext(application).extras()
                .put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED);
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
