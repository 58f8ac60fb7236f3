package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.CardListPagerModel;
import app.contract.QmCardModel2;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the CardListPager components: binds CardListPagerModel as the QmCardModel2 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class CardListPagerModule {

    @Binds
    abstract QmCardModel2 bindModel(CardListPagerModel model);
}
