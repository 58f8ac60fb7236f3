package app.store.core.di.module;

import app.contract.AddressModel2;

import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.model.InitModel;

import dagger.Binds;
import dagger.Module;

/**
 * InitActivity 的 Dagger 模块：把 InitModel 作为启动页的 AddressModel2 提供出去。
 * The view is bound by the component builder, so only the model binding lives here.
 */
@Module
public abstract class InitModule {

    /**
     * Scoped to the activity, so the screen's users of AddressModel2 share one InitModel per
     * activity component.
     */
    @Binds
    @ActivityScope
    abstract AddressModel2 bindAddressModel(InitModel model);
}
