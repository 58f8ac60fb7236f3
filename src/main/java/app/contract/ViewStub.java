package app.contract;

import com.jess.arms.mvp.IView;

/**
 * view的抽象接口
 */
public interface ViewStub extends IView{

}
