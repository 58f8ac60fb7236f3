/*
 * Base RxJava subscriber that runs the framework's default error handling, then maps the failure
 * to an API error code and reacts by clearing the saved token, showing the login dialog, or
 * posting a binding event to the login screen.
 */
package app.store;

import app.login.LoginType;
import app.event.MessageEvent;
import app.util.ApiErrorMapper;

import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public abstract class StoreErrorSubscriber<T> extends ErrorHandleSubscriber<T> {

    public StoreErrorSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }

    @Override
    public void onError(Throwable e) {
        // Calling super first keeps RxErrorHandler's usual handling ahead of the code-specific
        // reactions.
        super.onError(e);
        ParseErrorThrowableEntity throwableEntity = ApiErrorMapper.toErrorEntity(e);
        // Errors with no mapped entity, no code, or a code not listed below get only the default
        // handling.
        if(throwableEntity != null && throwableEntity.getCode() != null) {
            switch (throwableEntity.getCode()){
                case "W0001":
                case "W0003":
                    App.getApp().saveToken("");
                    break;

                case "W0002":
                case "W0004":
                case "W0005":
                case "W0006":
                    App.getApp().showLoginDialog();
                    break;

                case "W0016":
                    // Event code 1001 with the BINDING login type is posted under the
                    // LoginActivity tag, so only subscribers registered for that tag receive it.
                    EventBus.getDefault().post(new MessageEvent(1001, LoginType.BINDING.getCode()), "LoginActivity");
                    break;
            }
        }
    }
}
