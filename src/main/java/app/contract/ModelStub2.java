package app.contract;

import com.jess.arms.mvp.IModel;

/**
 * model的抽象接口
 */
public interface ModelStub2 extends IModel{

}
