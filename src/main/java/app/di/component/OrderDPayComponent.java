package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.OrderDPayFragment;

import app.contract.OrderPayView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * OrderDPayFragment (待付款) 的注入组件; the generated implementation is DaggerOrderDPayComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface OrderDPayComponent {

    void inject(OrderDPayFragment target);

    @Component.Builder
    interface Builder {

        /**
         * The given instance becomes the OrderPayView binding, the presenter's view.
         */
        @BindsInstance
        Builder view(OrderPayView view);

        /**
         * Required; build() cannot complete without it.
         */
        Builder appComponent(AppComponent appComponent);

        OrderDPayComponent build();
    }
}
