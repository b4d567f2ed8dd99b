/*
 * Holds the server addresses, key names and file names that the app shares, all as static strings.
 * Most addresses are baseUrl plus a query with ct and ac parameters; those ending in "=" expect
 * the caller to append a value such as an id, uid, phone number or keyword. buildGameListUrl is
 * the only method, and it needs an instance. Fields declared without final can be reassigned at
 * run time, which changes the value for every later reader.
 */
package zenbedor.bjkyzh.combo.prefs;

import android.annotation.SuppressLint;

public class ApiUrls {
    /**
     * Bare host address; none of the addresses here are built from it.
     */
    public static final String serverHost = "203.0.113.10";
    /**
     * Prefix for nearly every address below, joined when the class loads; loginUrl is written out
     * separately with https and does not follow a change here.
     */
    public static final String baseUrl = "http://www.gamecenter.example";
    /**
     * The two home fragments post to this same address as a literal instead of reading this field.
     */
    public static final String indexUrl = baseUrl + "/?ct=azindex";
    public static final String channelName = "shouyou";
    public static final int version = 21;
    /**
     * The caller appends the keyword, and nothing here encodes it, so characters such as spaces or
     * & have to be encoded before they are joined on.
     */
    public static final String searchListUrl = baseUrl + "/?ct=azsearch&ac=slist&keyword=";
    public static final String searchInfoUrl = baseUrl + "/?ct=azsearch&ac=sinfo&keyword=";

    /**
     * Inserts sid and page as given and fixes the page size at 10; for example, sid "7" and page 2
     * give baseUrl + "/?ct=azshouyou&ac=azfenleigame&sid=7&p=2&num=10", and a null sid becomes the
     * text null.
     */
    public String buildGameListUrl(String sid, int page) {
        return baseUrl + "/?ct=azshouyou&ac=azfenleigame&sid=" + sid + "&p=" + page + "&num=10";
    }

    /**
     * The caller appends the page number.
     */
    public static String sortGameUrl = baseUrl + "/?ct=azshouyou&ac=sort_game&p=";
    public static String bigGameUrl = baseUrl + "/?ct=azshouyou&ac=azbiggame&big=1";
    public static String newUrl = baseUrl + "/?ct=aznew";
    /**
     * gameInfosUrl and gameInfoUrl differ only in azsyinfos versus azsyinfo, and both take the
     * game id appended.
     */
    public static String gameInfosUrl = baseUrl + "/?ct=azshouyou&ac=azsyinfos&gid=";
    public static String gameInfoUrl = baseUrl + "/?ct=azshouyou&ac=azsyinfo&gid=";
    /**
     * The same prefix that buildGameListUrl produces, without page or size.
     */
    public static String fenleiGameUrl = baseUrl + "/?ct=azshouyou&ac=azfenleigame&sid=";
    public static String fenleiUrl = baseUrl + "/?ct=azshouyou&ac=azfenlei";

    public static String lbListUrl = baseUrl + "/?ct=azlb";
    public static String lbInfoUrl = baseUrl + "/?ct=azlb&ac=info&id=";
    /**
     * The user id is appended.
     */
    public static String lbByUserUrl = baseUrl + "/?ct=azlb&ac=get_lb&uid=";

    public static String topicNewsUrl = baseUrl + "/?ct=aztopic&ac=news";
    public static final String newsUrl = baseUrl + "/?ct=aznews";
    public static final String newsDetailUrl = baseUrl + "/?ct=news&ac=info&id=";
    /**
     * newsDetailUrl uses ct=news, while this one uses ct=aznews with az=1; both take an id
     * appended.
     */
    public static final String newsInfoUrl = baseUrl + "/?ct=aznews&ac=info&az=1&id=";
    public static String topicInfoUrl = baseUrl + "/?ct=aztopic&ac=info&id=";

    /**
     * Unlike the two pay addresses below it, this one is not final.
     */
    public static String payCoinUrl = baseUrl + "/?ct=azpay&ac=coin&uid=";
    public static final String payCoinOrderUrl = baseUrl + "/?ct=azpay&ac=coin_order&uid=";
    public static final String payOrderUrl = baseUrl + "/?ct=azpay&ac=order&uid=";
    public static final String contactUrl = baseUrl + "/?ct=azindex&ac=contact";

    public static final String goodsListUrl = baseUrl + "/?ct=azmall&ac=goods_list";
    public static final String goodsInfoUrl = baseUrl + "/?ct=azmall&ac=goods_info";
    public static final String goodsIntroUrl = baseUrl + "/?ct=azmall&ac=goods_jieshao&id=";
    public static final String goodsPayUrl = baseUrl + "/?ct=azmall&ac=goods_pay";
    public static final String mallOrdersUrl = baseUrl + "/?ct=azmall&ac=orders";
    public static final String mallUrl = baseUrl + "/?ct=azmall";

    public static final String favoriteUrl = baseUrl + "/?ct=azshouyou&ac=shoucang";
    public static final String favoriteAddUrl = baseUrl + "/?ct=azshouyou&ac=shoucang_add";
    public static final String favoriteDeleteUrl = baseUrl + "/?ct=azshouyou&ac=shoucang_del";

    public static final String addressAddUrl = baseUrl + "/?ct=azmall&ac=address_add";
    public static final String addressDeleteUrl = baseUrl + "/?ct=azmall&ac=address_del";
    public static final String addressUrl = baseUrl + "/?ct=azmall&ac=address";
    public static final String addressEditUrl = baseUrl + "/?ct=azmall&ac=address_edit";

    public static final String passwdEditUrl = baseUrl + "/?ct=azlogin&ac=passwd_edit";
    public static final String checkUpdateUrl = baseUrl + "/?ct=azupdate&ac=isupdate";
    public static final String editUserUrl = baseUrl + "/?ct=azlogin&ac=edit_user";
    public static final String kefuUrl = baseUrl + "/?ct=azindex&ac=kefu";

    public static final String wxLoginUrl = baseUrl + "/?ct=azwxlogin";
    /**
     * Expects the user name appended, while the other registration addresses take a phone number.
     */
    public static final String regazUrl = baseUrl + "/?ct=azregister&ac=regaz&user_name=";
    public static final String registerNameUrl = baseUrl + "/?ct=azregister&ac=usernamereg";
    public static final String registerPhoneUrl = baseUrl + "/?ct=azregister&phone=";
    public static final String registerCodeUrl = baseUrl + "/?ct=azregister&ac=code&phone=";
    public static final String bindCodeUrl = baseUrl + "/?ct=azlogin&ac=bind_code&phone=";
    public static final String bindPhoneUrl = baseUrl + "/?ct=azlogin&ac=bind_phone&phone=";
    public static final String lbSearchUrl = baseUrl + "/?ct=azlb&ac=search&name=";
    /**
     * Carries a fixed do=1, and the user id is appended after it.
     */
    public static final String signedInUrl = baseUrl + "/?ct=azlogin&ac=signed&do=1&uid=";
    public static final String rePasswdUrl = baseUrl + "/?ct=azlogin&ac=re_passwd";
    public static final String reCodeUrl = baseUrl + "/?ct=azlogin&ac=re_code";
    public static final String h5SdkPayUrl = baseUrl + "/?ct=h5apppay&ac=sdk_pay";

    public static final String newCategoryGameUrl = baseUrl + "/?ct=azshouyou&ac=aznewfenleigame";
    public static final String newCategoryUrl = baseUrl + "/?ct=azshouyou&ac=aznewfenlei";
    public static String loginUsersUrl = baseUrl + "/?ct=azlogin&ac=users&uid=";
    /**
     * Written in full with https instead of being built from baseUrl.
     */
    public static String loginUrl = "https://www.gamecenter.example/?ct=azlogin";

    /**
     * Key strings rather than addresses, down to subKey.
     */
    public static String userIdKey = "user_id";
    public static String userNameKey = "user_name";
    public static String petNameKey = "pet_name";
    public static String phoneNumKey = "phoneNum";
    public static String subKey = "sub";
    /**
     * The text is spelled serch, and any change to it makes it a different key.
     */
    public static final String searchHistoryKey = "serch";
    public static final String gameLbUrl = baseUrl + "/?ct=azlb&ac=game_lb";
    public static final String getLbUrl = baseUrl + "/?ct=azlb&ac=get_lb";
    public static final String gameServersUrl = baseUrl + "/?ct=azservers&ac=game_servers";
    public static final String myLbUrl = baseUrl + "/?ct=azlb&ac=mylb";
    public static final String signedLogUrl = baseUrl + "/?ct=azlogin&ac=signed_log";
    public static final String myPointsUrl = baseUrl + "/?ct=azlogin&ac=mypoints";

    /**
     * tradeUrl is the base, and the addresses after it add an ac value; selling and soldout also
     * add a fixed type.
     */
    public static final String tradeUrl = baseUrl + "/?ct=aztrade";
    public static final String tradeSellingUrl = baseUrl + "/?ct=aztrade&ac=order&type=selling";
    public static final String tradeSoldOutUrl = baseUrl + "/?ct=aztrade&ac=order&type=soldout";
    public static final String tradeOrderUrl = baseUrl + "/?ct=aztrade&ac=order";
    public static final String tradeSmallSearchUrl = baseUrl + "/?ct=aztrade&ac=small_search";
    public static final String tradeOrderGameUrl = baseUrl + "/?ct=aztrade&ac=ordergame";
    public static final String tradeInfoUrl = baseUrl + "/?ct=aztrade&ac=info";
    public static final String tradeEditOrderUrl = baseUrl + "/?ct=aztrade&ac=edit_order";
    public static final String tradeOrderDeleteUrl = baseUrl + "/?ct=aztrade&ac=order_del";
    public static final String tradePayOrderUrl = baseUrl + "/?ct=aztrade&ac=payorder";
    public static final String tradeAddOrderUrl = baseUrl + "/?ct=aztrade&ac=add_order";
    public static final String tradeMyOrderUrl = baseUrl + "/?ct=aztrade&ac=myorder";

    //文件目录
    @SuppressLint("SdCardPath")
    public static final String gamesDirPath = "/data/data/zenbedor.bjkyzh.combo/games/";
    /**
     * Starts and ends with a slash, so joining it after a root that already ends in a slash gives
     * a double slash.
     */
    public static final String downloadDirName = "/download/gamecenter/";
    public static final String defaultPassword = "123456";
    /**
     * File name only, with no directory.
     */
    public static final String historyDbName = "lishi.db";
}
