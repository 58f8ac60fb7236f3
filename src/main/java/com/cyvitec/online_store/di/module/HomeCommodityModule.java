package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.HomeCommodityModel;
import com.cyvitec.online_store.mvp.contract.HomeContract;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the HomeCommodity components: binds HomeCommodityModel as the HomeContract.HomeCommodityDataSource it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class HomeCommodityModule {

    @Binds
    abstract HomeContract.HomeCommodityDataSource bindModel(HomeCommodityModel model);
}
