/*
 * Shows a user's game entries, then a title row, then recommended games in a RecyclerView, working
 * out the kind of each position from the sizes of the two lists. The type string picks row
 * behaviour: with "shoucang" entries get a delete button and recommendations an add button, each
 * posting to the server; with "zuji" delete is hidden and the recommendation button opens the game
 * page. After a successful add or delete, initData() reloads both lists from the server and
 * redraws everything, while refresh() lets the caller swap them in directly.
 */
package zenbedor.bjkyzh.combo.home.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.GamesXQActivity;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.bean.Game;
import zenbedor.bjkyzh.combo.home.beans.CollectionBean;
import zenbedor.bjkyzh.combo.home.beans.CollectionItemBean;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; only their
     * being distinct matters.
     */
    private static final int TUIJIAN = 0x01;
    private static final int LIST = 0x02;
    private static final int TITLE = 0x03;
    private static final int EMPTY = 0x04;
    /**
     * Used for image loading, inflating rows, toasts and starting the detail activity.
     */
    Activity context;

    /**
     * Entries are read with isEmpty() and size() throughout, so beans must never be null; an empty
     * list yields one empty-state row instead.
     */
    private List<CollectionBean> beans;
    /**
     * Recommendations; null means no title row and no recommendation rows at all.
     */
    private List<CollectionItemBean> list;
    /**
     * type is compared with "shoucang" and "zuji"; any other value leaves delete and the
     * recommendation button without listeners. uid is sent when adding and when reloading.
     */
    private String type, uid;


    /**
     * The title layout needs no data, so nothing is bound.
     */
    public void onBindTitle(TitleHolder holder) {

    }

    /**
     * position indexes beans directly because entries occupy the first beans.size() rows. The
     * listeners read beans when clicked, using the position captured at bind time; a reload
     * redraws every row and attaches fresh listeners.
     */
    public void onBindList(Listholder holder, final int position) {
        Glide.with(context).load(beans.get(position).getInfo().getIcon()).into(holder.image);
        holder.name.setText(beans.get(position).getInfo().getName());
        holder.desc.setText(beans.get(position).getInfo().getSummary());
        if (type.equals("shoucang")) {

            holder.delete.setOnClickListener(v -> {
                // Sends the entry's own uid and id; on code "1" the whole list is reloaded, and
                // the server's message is toasted either way.
                OkHttpUtils
                        .post()
                        .url("http://www.games.example/?ct=azshouyou&ac=shoucang_del")
                        .addParams("uid", beans.get(position).getUid())
                        .addParams("id", beans.get(position).getId())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Map map = JsonUtil.parseMap(response);
                                if (((String) map.get("code")).equals("1")) {
                                    initData();
                                }
                                Toast.makeText(context, (CharSequence) map.get("message"), Toast.LENGTH_SHORT).show();
                            }
                        });
            });

        } else if (type.equals("zuji")) {
            // type is fixed for the adapter's life, so a recycled holder never needs the button
            // shown again.
            holder.delete.setVisibility(View.GONE);
        }

        // The show button and the whole row do the same thing: open the detail screen with the
        // entry's gid, not its id, as the "id" extra.
        holder.show.setOnClickListener(v -> {
            Intent intent = new Intent(context, GamesXQActivity.class);
            Game game = new Game();
            game.setId(beans.get(position).getGid());
            game.setName(beans.get(position).getInfo().getName());
            intent.putExtra("id", game.getId());
            intent.putExtra("flag", Flag.Flag_ZX);

            context.startActivity(intent);
        });
        holder.root.setOnClickListener(v -> {
            Intent intent = new Intent(context, GamesXQActivity.class);
            Game game = new Game();
            game.setId(beans.get(position).getGid());
            game.setName(beans.get(position).getInfo().getName());
            intent.putExtra("id", game.getId());
            intent.putExtra("flag", Flag.Flag_ZX);

            context.startActivity(intent);
        });
    }

    /**
     * position here is already an index into list, because onBindViewHolder subtracts the rows
     * above the recommendations.
     */
    public void onBindTuijian(TuijianHolder holder, final int position) {
        Glide.with(context).load(list.get(position).getIcon()).into(holder.image);
        // Recommendations are never deletable, so the delete button is always hidden.
        holder.delete.setVisibility(View.GONE);
        holder.desc.setText(list.get(position).getSummary());
        holder.name.setText(list.get(position).getName());

        if (type.equals("shoucang")) {
            holder.show.setText("收藏");
            holder.show.setOnClickListener(v -> {
                // Adds the recommendation for the adapter's uid; on code "1" initData() fetches
                // entries and recommendations again, and the server's message is toasted either
                // way.
                OkHttpUtils
                        .post()
                        .url("http://www.games.example/?ct=azshouyou&ac=shoucang_add")
                        .addParams("uid", uid)
                        .addParams("gid", list.get(position).getId())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Map map = JsonUtil.parseMap(response);
                                if (((String) map.get("code")).equals("1")) {
                                    initData();
                                }
                                Toast.makeText(context, (CharSequence) map.get("message"), Toast.LENGTH_SHORT).show();
                            }
                        });

            });
        } else if (type.equals("zuji")) {
            // Here the recommendation's own id goes into the "id" extra.
            holder.show.setOnClickListener(v -> {
                Intent intent = new Intent(context, GamesXQActivity.class);
                Game game = new Game();
                game.setId(list.get(position).getId());
                game.setName(list.get(position).getName());
                intent.putExtra("id", game.getId());
                intent.putExtra("flag", Flag.Flag_ZX);

                context.startActivity(intent);
            });
        }

        holder.root.setOnClickListener(v -> {
            Intent intent = new Intent(context, GamesXQActivity.class);
            Game game = new Game();
            game.setId(list.get(position).getId());
            game.setName(list.get(position).getName());
            intent.putExtra("id", game.getId());
            intent.putExtra("flag", Flag.Flag_ZX);

            context.startActivity(intent);
        });
    }


    public class TitleHolder extends RecyclerView.ViewHolder {

        public TitleHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class Listholder extends RecyclerView.ViewHolder {


        /**
         * Filled by ButterKnife.bind through CollectionAdapter$Listholder_ViewBinding, which
         * assigns them directly, so they cannot be private.
         */
        @BindView(R.id.item_mygame_image)
        ImageView image;
        @BindView(R.id.item_mygame_name)
        TextView name;
        @BindView(R.id.item_mygame_desc)
        TextView desc;
        @BindView(R.id.item_mygame_delete)
        Button delete;
        @BindView(R.id.item_mygame_show)
        Button show;
        @BindView(R.id.item_mygame_root)
        RelativeLayout root;

        public Listholder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same layout ids as Listholder; a separate class lets onBindViewHolder tell recommendation
     * rows from entry rows.
     */
    public class TuijianHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_mygame_image)
        ImageView image;
        @BindView(R.id.item_mygame_name)
        TextView name;
        @BindView(R.id.item_mygame_desc)
        TextView desc;
        @BindView(R.id.item_mygame_delete)
        Button delete;
        @BindView(R.id.item_mygame_show)
        Button show;
        @BindView(R.id.item_mygame_root)
        RelativeLayout root;

        public TuijianHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public CollectionAdapter(Activity context, List<CollectionBean> beans, List<CollectionItemBean> list, String type, String uid) {
        this.context = context;
        this.beans = beans;
        this.list = list;
        this.type = type;
        this.uid = uid;
    }

    /**
     * Reloads both lists for uid; errors are ignored and the current rows stay. On a response both
     * lists are cleared in place first, so the List objects handed to the constructor or refresh()
     * are emptied too. Entries are replaced only when code is "1"; otherwise beans stays that
     * empty list and the empty-state row shows. Recommendations are replaced whatever the code.
     */
    final void initData() {
        OkHttpUtils
                .post()
                .url("http://www.games.example/?ct=azshouyou&ac=shoucang")
                .addParams("uid", uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map = JsonUtil.parseMap(response);
                        beans.clear();
                        if (list != null) {
                            list.clear();
                        }
                        if (((String) map.get("code")).equals("1")) {
                            beans = JsonUtil.parseList((String) map.get("list"), CollectionBean.class);
                        }
                        list = JsonUtil.parseList((String) map.get("tuijian"), CollectionItemBean.class);
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Example: 3 entries and 4 recommendations give 3 + 1 + 4 = 8 rows; no entries and 4
     * recommendations give 1 + 1 + 4 = 6, the extra row being the empty-state row.
     */
    @Override
    public int getItemCount() {
        if (list != null) {

            // With recommendations: entries (or one empty row), a title row, then the recommendations
            if (beans.isEmpty()) {
                return list.size() + 2;
            } else {
                return beans.size() + 1 + list.size();
            }
        } else {
            // Without recommendations there is no title row, only the entries or the single
            // empty-state row.
            if (beans.isEmpty()) {
                return 1;
            } else {
                return beans.size();
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount: with no entries, 0 is the empty row and 1 the title; otherwise 0
        // to n-1 are entries, n is the title and the rest are recommendations. With 3 entries,
        // position 3 is TITLE and 4 is TUIJIAN.
        if (beans.isEmpty()) {
            if (position == 0) {
                return EMPTY;
            } else if (position == 1) {
                return TITLE;
            } else {
                return TUIJIAN;
            }
        } else {
            if (position >= 0 && position < beans.size()) {
                return LIST;
            } else if (position == beans.size()) {
                return TITLE;
            } else {
                return TUIJIAN;
            }
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Entries and recommendations share the item_mygame layout but get different holder
        // classes, which is what onBindViewHolder dispatches on.
        switch (viewType) {
            case LIST:
                return new Listholder(LayoutInflater.from(context).inflate(R.layout.item_mygame, parent, false));
            case TUIJIAN:
                return new TuijianHolder(LayoutInflater.from(context).inflate(R.layout.item_mygame, parent, false));
            case TITLE:
                return new TitleHolder(LayoutInflater.from(context).inflate(R.layout.mygame_item_title, parent, false));
            case EMPTY:
                return new EmptyHolder(LayoutInflater.from(context).inflate(R.layout.mygame_empty, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class; EmptyHolder gets no call because its layout needs no data.
        if (beans.isEmpty()) {
            if (holder instanceof Listholder) {
                onBindList((Listholder) holder, position);
            } else if (holder instanceof TitleHolder) {
                onBindTitle((TitleHolder) holder);
            } else if (holder instanceof TuijianHolder) {
                // Rows 0 and 1 are the empty row and the title, so position 2 maps to
                // recommendation index 0.
                onBindTuijian((TuijianHolder) holder, position - 2);
            }

        } else {
            if (holder instanceof Listholder) {
                onBindList((Listholder) holder, position);
            } else if (holder instanceof TitleHolder) {
                onBindTitle((TitleHolder) holder);
            } else if (holder instanceof TuijianHolder) {
                // Skips the entries and the title: with 3 entries, position 4 gives recommendation
                // index 4 - 3 - 1 = 0.
                onBindTuijian((TuijianHolder) holder, position - beans.size() - 1);
            }
        }
    }


    /**
     * Stores the given lists as they are, without copying, and redraws every row; beans must not
     * be null, while list may be.
     */
    public void refresh(List<CollectionBean> beans, List<CollectionItemBean> list) {
        this.beans = beans;
        this.list = list;
        notifyDataSetChanged();
    }


}
