package zenbedor.bjkyzh.combo.activity;

/** The answer to removing a game from the favourites on its detail page. */
class FavoriteRemoveCallback extends FavoriteAddCallback {
    FavoriteRemoveCallback(GamesXQActivity activity) {
        super(activity, false);
    }
}
