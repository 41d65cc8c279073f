package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新监听: 列表页面交给 SwipeRefreshLayout.setOnRefreshListener
 */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
