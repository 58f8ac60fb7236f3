/*
 * Declares the fragment-scoped graph that supplies CardListPagerFragment by combining
 * CardListPagerModule with the objects that AppComponent exports.
 */
package app.di.component;

import app.contract.QmCardView2;
import com.cyvitec.online_store.di.module.CardListPagerModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.CardListPagerFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CardListPagerModule.class, dependencies = AppComponent.class)
public interface CardListPagerComponent {


    @Component.Builder
    interface Builder {

        /**
         * The QmCardView2 passed here becomes injectable inside the graph, and build fails if it
         * was never set.
         */
        @BindsInstance
        Builder view(QmCardView2 view);

        Builder appComponent(AppComponent component);

        CardListPagerComponent build();
    }

    void inject(CardListPagerFragment activity);

}
