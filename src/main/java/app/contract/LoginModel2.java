/*
 * Model contract with four Observable calls: a Boolean check on a form map, a User login with an
 * update flag, a Boolean login, and a phone-code request.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.LoginEntity;
import com.cyvitec.online_store.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.online_store.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginModel2 extends IModel {
  Observable<Boolean> checkRegister(Map formMap);

  Observable<User> loginWithCache(LoginEntity loginEntity,boolean update);
  Observable<Boolean> login(LoginEntity loginEntity);
  Observable<PhoneCodeEntity> getPhoneCode(String phone, String token);
}
