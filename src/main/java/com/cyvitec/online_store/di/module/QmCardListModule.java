package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.QmCardListModel;
import app.contract.ModelStub3;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the QmCardList components: binds QmCardListModel as the ModelStub3 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class QmCardListModule {

    @Binds
    abstract ModelStub3 bindModel(QmCardListModel model);
}
