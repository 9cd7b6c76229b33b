/*
 * Shows the child items of one color as a list. newInstance stores a JSON string and a color index
 * as arguments. initViews then parses the JSON into props and builds a GoodsColorAdapter over that
 * color's children. It also attaches a ChildChangeListener, which edits props in place and reports
 * changes to the parent. props and position are package-visible so that listener can reach them.
 */
package com.galnenia.app.ui.cart.detail.goodsPropColor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.gson.Gson;
import com.galnenia.app.R;
import com.galnenia.app.base.BaseFragment;
import com.galnenia.app.base.BasePresenter;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.adapter.GoodsColorAdapter;
import com.galnenia.app.ui.bean.GoodsPropBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsPropColorFragment extends BaseFragment<BasePresenter> implements IView {

    IRecyclerView irc;
    private GoodsColorAdapter adapter;
    private String json = "";
    /**
     * Parsed property data. Only index 0 is read, and its colors list is indexed by position.
     */
    List<GoodsPropBean.DataBean> props = new ArrayList<>();
    int position = 0;

    public static GoodsPropColorFragment newInstance(String json, int position) {
        GoodsPropColorFragment fragment = new GoodsPropColorFragment();
        Bundle args = new Bundle();
        args.putString("json", json);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each level is null-checked before the next lookup, so a missing level leaves the list
        // with no adapter and no listener.
        if (props.get(0) != null) {
            if (props.get(0).getColors() != null) {
                if (props.get(0).getColors().get(position) != null) {
                    if (props.get(0).getColors().get(position).getChilds() != null) {
                        if (adapter != null) {
                            adapter.a();
                        }
                        adapter = new GoodsColorAdapter(getActivity(), props.get(0).getColors().get(position).getChilds());
                        adapter.a(new com.aspsine.irecyclerview.a.c_2());
                        irc.setAdapter(adapter);
                    }
                }
            }
        }

    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {

            json = arguments.getString("json");
            // Read with a default of -1 when the key is absent.
            position = arguments.getInt("position", -1);
            // A null or empty json leaves props as it was, for example a list given earlier
            // through setProps.
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                props = gson.fromJson(json, new GoodsPropListTypeToken(this).getType());
            }


        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_prop_color;
    }

    @Override
    protected IView getMvpView() {
        return this;
    }

    @Override
    protected void initViews() {
        // The order matters. initAdapter needs the parsed props and position, and
        // bindChildListener needs the adapter that initAdapter creates.
        readArguments();
        initAdapter();
        bindChildListener();
    }

    private void bindChildListener() {
        // No listener is bound when initAdapter created no adapter.
        if (adapter != null) {
            adapter.setListener(new ChildChangeListener(this));
        }
    }

    /**
     * Replaces props outright. A non-empty json argument read later in readArguments overwrites
     * this value.
     */
    public void setProps(List<GoodsPropBean.DataBean> props) {
        this.props = props;
    }
}
