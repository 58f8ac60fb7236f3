/*
 * Model contract requesting a PhoneCodeEntity for a phone and token, and verifying a code map to
 * Boolean.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface PhoneCodeModel extends IModel {
  Observable<PhoneCodeEntity> getPhoneCode(String phone, String token);
  Observable<Boolean> verifyCode(Map<String,Object> map);
}
