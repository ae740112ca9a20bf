/*
 * Shows a single-choice list of weight labels. Each row shows its string and is marked selected
 * when its position equals selectedPosition. Tapping a row stores its position, rebinds all rows
 * so only that one stays selected, and reports the position to the listener. Set the listener
 * before any tap, since the click calls it directly.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;

public class SelectWeightAdapter extends BaseRecyclerAdapter<String, SelectWeightAdapter.SelectWeightAdapterViewHolder> {
    public OnWeightSelectedListener weightSelectedListener;
    /**
     * -1 means nothing is selected, since no row position is negative.
     */
    int selectedPosition=-1;
    public void setOnWeightSelectedListener(OnWeightSelectedListener weightSelectedListener) {
        this.weightSelectedListener = weightSelectedListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected SelectWeightAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SelectWeightAdapterViewHolder(parent,this);
    }

    public static final  class SelectWeightAdapterViewHolder extends RecyclerItemPresenter<String>{
        @BindView(R.id.tv_weight)
        TextView tvWeight;

        SelectWeightAdapter adapter;

        public SelectWeightAdapterViewHolder(ViewGroup parent, SelectWeightAdapter adapter) {
            super(parent);
            this.adapter=adapter;
        }

        @Override
        public void bindData(String data, int position) {
           // Concatenating with an empty string turns a null item into the text "null".
           tvWeight.setText(""+data);

           if (adapter.selectedPosition==position){
               tvWeight.setSelected(true);
           }else{
               tvWeight.setSelected(false);
           }

           tvWeight.setOnClickListener(v -> {
               adapter.selectedPosition=position;
               // A full refresh is needed so the previously selected row is rebound and loses its
               // selected state.
               adapter.notifyDataSetChanged();
               adapter.weightSelectedListener.onWeightSelected(position);
           });

        }



        @Override
        public int getLayoutId() {
            return R.layout.item_select_weight;
        }
    }

    public interface OnWeightSelectedListener{
        public abstract void onWeightSelected(int weightPosition);
    }
}
