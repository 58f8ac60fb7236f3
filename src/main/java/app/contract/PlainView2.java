/*
 * Marker view contract: it adds no callbacks to IView.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface PlainView2 extends IView {
}
