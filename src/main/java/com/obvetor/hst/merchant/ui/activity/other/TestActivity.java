/*
 * Demo screen with a non-scrollable list that gains a new row at the top every second.
 * initRecycler seeds five rows, wires the adapter and starts AServices. initViews then schedules a
 * Timer whose task hops to the UI thread to insert rows and trims the list once it reaches 30
 * rows. The back button finishes the activity with its transition, and onDestroy cancels the
 * Timer.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import util.LogUtils;
import app.util.StatusBarUtils2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.TestModel;
import com.obvetor.hst.merchant.services.AServices;
import com.obvetor.hst.merchant.ui.base.BaseActivity;

import app.adapter.order.TextItemAdapter;

import dialog.ViewPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TestActivity extends BaseActivity {

    @BindView(R.id.root)
    public RelativeLayout rootView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public TextItemAdapter recyclerAdapter;
    public List<TestModel> items = new ArrayList<>();
    /**
     * Suffix for generated row texts; it starts at 0, so new rows read "+80", "+81" and so on.
     */
    public int count;
    /**
     * Runs the insertion task on its own background thread, first after 500 ms and then every 1000
     * ms; onDestroy cancels it.
     */
    public Timer timer = new Timer();

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131558519;
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, false, true);

        initRecycler();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer callbacks run off the main thread, so the list and adapter changes are
                // posted to the UI thread.
                runOnUiThread(this::addItem);
            }

            private void addItem() {
                items.add(0, new TestModel("+8" + count));
                count++;
                recycler.scrollToPosition(0);
                recyclerAdapter.notifyItemInserted(0);
                // Caps the list: starting from five rows it reaches 30 on the 25th tick and drops
                // the last row, after which each tick adds one row and removes one, holding 29
                // rows.
                if (items.size() >= 30) {
                    recyclerAdapter.notifyItemRemoved(items.size() - 1);
                    items.remove(items.size() - 1);
                }
                LogUtils.log("size=" + items.size() + " ,第0条数据=" + recyclerAdapter.getData().get(0).getText() + " ,最后=" +
                        recyclerAdapter.getData().get(recyclerAdapter.getData().size() - 1).getText());

            }
        }, 500, 1000);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            rootView.setBackgroundResource(2131231222);
            finishAfterTransition();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks so no rows are posted after the activity is destroyed.
        timer.cancel();
        finishAfterTransition();
    }


    public final void initRecycler() {
        for (int i = 0; i < 5; i++) {
            items.add(new TestModel("+" + i));
        }

        // Vertical scrolling is turned off, so the user cannot drag the list; the newest row is
        // brought into view by scrollToPosition(0) instead.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recycler.setLayoutManager(layoutManager);
        recyclerAdapter = new TextItemAdapter(context, 2131558697, items);
        recycler.setAdapter(recyclerAdapter);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // Inserted rows animate over 600 ms, which fits within the one-second interval between
        // inserts.
        itemAnimator.setAddDuration(600);
        recycler.setItemAnimator(itemAnimator);
        startService(new Intent(this, AServices.class));
    }
}
