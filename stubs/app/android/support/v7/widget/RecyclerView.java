// Stand-in for the shrunk support library's RecyclerView and its nested adapter, holder and
// scroll listener: each hands on to the androidx class.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** scrollToPosition. */
    public void a(int position) {
        scrollToPosition(position);
    }

    /** addOnScrollListener. */
    public void a(m listener) {
        addOnScrollListener(listener);
    }

    public abstract static class a extends Adapter<w> {
        /** onCreateViewHolder. */
        public abstract w b(ViewGroup parent, int viewType);

        /** onBindViewHolder. */
        public abstract void a(w holder, int position);

        /** getItemCount. */
        public abstract int a();

        /** notifyDataSetChanged. */
        public final void e() {
            notifyDataSetChanged();
        }

        @Override
        public w onCreateViewHolder(ViewGroup parent, int viewType) {
            return b(parent, viewType);
        }

        @Override
        public void onBindViewHolder(w holder, int position) {
            a(holder, position);
        }

        @Override
        public int getItemCount() {
            return a();
        }
    }

    public abstract static class w extends ViewHolder {
        public w(View itemView) {
            super(itemView);
        }
    }

    public abstract static class m extends OnScrollListener {
        /** onScrolled. */
        public void a(RecyclerView recyclerView, int dx, int dy) {
        }

        @Override
        public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
            a((RecyclerView) recyclerView, dx, dy);
        }
    }
}
