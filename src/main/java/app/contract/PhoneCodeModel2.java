/*
 * Model contract with two calls: a Boolean check built from a parameter map, and a PhoneCodeEntity
 * fetched for a phone and a type.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface PhoneCodeModel2 extends IModel {
    Observable<Boolean> verifyPhone(Map<String ,Object>params);
    Observable<PhoneCodeEntity> fetchPhoneCode(String phone, String type);
}
