/*
 * Holds the program's shared settings and global state as static members of one class. Literal
 * action strings, response codes and song URL prefixes are fixed. The server endpoints are built
 * from HOST once, during class initialization, so they cannot follow a later change of the system
 * property. Many plain static fields (speed, pause and stop flags, user and song IDs, step values)
 * are mutable globals that any class can read and overwrite, and no method here guards them. Two
 * song tables are filled at load time, with encodeCN percent-encoding some Chinese titles and
 * artists as the rows are built.
 */
package com.ralreno.migurun.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 *常量类
 */

public class Constants {
    /**
     * A compile-time constant, so Java copies its value into every class that uses it; changing it
     * means recompiling those classes too.
     */
    public static final String ACTION_STEP_CHANGE_MUSIC = "stepChangeMusic";//步频消息号
    public static final String ACTION_AUDIO_RELEASE = "audioRelease";//音频释放广播
    public static final String ACTION_UPDATE_UI = "updateUI";//更新UI广播
    public static String PWD = "PWD";
    public static String SMARTDEVICEID = "";


    /**
     * Each plain static field like this has a single copy shared by all code in the loaded
     * program, and it changes only when some caller assigns it again.
     */
    public static double speed = 0.0; //地图回调里面获取的速度
    public static double freq = -1.0;
    public static String actTime = "";//活动开始时间（跑步、骑单车开始时间或者地图打开时间）
    public static String phone_num = "";
    public static int powerStatus = 1 ;//电量
    public static String chCode= "YOUR_CH_CODE";//APP-ID

    /**
     * isPause and isStop are separate flags that both start false; nothing in this class keeps
     * them consistent, so a caller can set both at once.
     */
    public static boolean isPause = false; //是否暂停
    public static boolean isStop = false;//是否停止
    public static int actType = -1;//活动类型（用户状态、遛狗或者其他）
    public static int sportType = 2;//运动类型 跑步、骑单车


    public static String userId = "" ;//用户ID

    public static String songId = "";//当前播放音乐ID
    /**
     * Same string as ACTION_STEP_CHANGE_MUSIC, so a check or filter on either value also matches
     * messages sent under the other name.
     */
    public static final String CURRENT_SPM = "stepChangeMusic";//步频值
    public static final String ACTIVITY_GRIDVIEW_CLICK = "ACTIVITY_GRIDVIEW_CLICK";//音乐列表点击事件

    /**
     * The server's host comes from the system property music.host, read once when this class
     * loads; the endpoint strings below are built from it at that time, ports as they are.
     */
    public static final String HOST = System.getProperty("music.host", "203.0.113.10");
    public static final String HTTP_MAIN_PORT = "http://" + HOST + ":9921/sportMusic/1.0";
    public static final String HTTP_MAIN_PORT_v2 = "http://" + HOST + ":9921/sportMusic/2.0";
    public static boolean OPEN_URL = true;
    /**
     * Each endpoint is a base plus a path; RECOMMEND, for example, becomes the 1.0 base followed
     * by "/rest/recommend/music". Every endpoint from here down to POST_DEL_MUSICSHEET_COLLCETION
     * uses the 1.0 base.
     */
    public static final String RECOMMEND = HTTP_MAIN_PORT + "/rest/recommend/music";//推荐列表
    public static final String QUERY_TAGLIST = HTTP_MAIN_PORT + "/rest/tag/query";// 根据音乐ID获取多个标签等不规范信息
    public static final String QUERY_MUSICSHEET = HTTP_MAIN_PORT + "/rest/musicSheet/query";//专辑列表
    public static final String QUERY_MUSICSHEET_MUSIC = HTTP_MAIN_PORT + "/rest/musicSheet/music/query";//根据专辑ID获取音乐列表
    public static final String QUERY_TAG_MUSIC = HTTP_MAIN_PORT + "/rest/tag/music/query"; //根据标签ID获取音乐列表
    public static final String POST_MUSICSHEET_COUNT = HTTP_MAIN_PORT + "/rest/count/music";//上报次数
    public static final String POST_QUERY_MUSICSHEET_COLLCETION = HTTP_MAIN_PORT + "/rest/music/sheet/collection/query";//查询收藏（专辑、标签）
    public static final String POST_ADD_MUSICSHEET_COLLCETION = HTTP_MAIN_PORT + "/rest/music/sheet/collection/add";//收藏（专辑、标签）
    public static final String POST_DEL_MUSICSHEET_COLLCETION = HTTP_MAIN_PORT + "/rest/music/sheet/collection/del";//取消收藏（专辑、标签）
    /**
     * From here to QUERY_SONGSHEET, the endpoints use the 2.0 base instead.
     */
    public static final String POST_SEARCH_MUSIC_LISTBYKEY = HTTP_MAIN_PORT_v2 + "/search/music/listbykey";//根据关键字查询音乐列表
    public static final String QUERY_ID_MUSIC = HTTP_MAIN_PORT_v2 + "/rest/music/get";// 根据音乐id获取单个音乐
    public static final String ADD_COLLECT = HTTP_MAIN_PORT_v2 + "/rest/collection/add";
    public static final String CANCLE_COLLECT = HTTP_MAIN_PORT_v2 + "/rest/collection/del";
    public static final String QUERY_COLLECT = HTTP_MAIN_PORT_v2 + "/rest/collection/query";
    public static final String ADD_SONGSHEET = HTTP_MAIN_PORT_v2 + "/rest/collection/sheet/create";
    public static final String DEL_SONGSHEET = HTTP_MAIN_PORT_v2 + "/rest/collection/sheet/del";
    public static final String MODIFY_SONGSHEET = HTTP_MAIN_PORT_v2 + "/rest/collection/sheet/modify";
    public static final String QUERY_SONGSHEET = HTTP_MAIN_PORT_v2 + "/rest/collection/sheet/query";
    public static int localList;//本地音乐列表选中
    /**
     * The leading zeros are part of the value, so a response code has to be matched as a string; a
     * code parsed to the number 0 would not equal it.
     */
    public static final String HTTP_RSP_SUCCESS = "000000";
    public static int lastSPM = 0; //上一一次步频
    /**
     * HighBPM and LowBPM equal the largest and smallest values in the last column of SONGS (164
     * and 87). They are non-final, and nothing here recomputes them if the table changes.
     */
    public static int HighBPM = 164;// 系数调整高的范围
    public static int LowBPM = 87;//系数调整低的范围
    /**
     * Only this class sees these prefixes. Every song row joins one of them with a path, so moving
     * the audio or icon host means editing just these lines.
     */
    private static final String SONG_DOMAIN_URL = "http://songs.example/public/ringmaker01";
    private static final String SONG_ICON_DOMAIN_URL_1 = "http://203.0.113.20:18089/files/resize/album";
    private static final String SONG_ICON_DOMAIN_URL_2 = "http://203.0.113.20:18089/files/resize/artist";

    public static int spmFloat = 0;

    /**
     * Percent-encodes text for use in URLs through URLEncoder with UTF-8. This writes each byte of
     * a non-ASCII character as a %XX triplet and writes a space as '+'. A CJK character takes
     * three UTF-8 bytes, so a four-character title becomes twelve triplets, 36 characters long.
     */
    private static String encodeCN(String inStr){
        String outStr = "";
        try {
            // Runs during the static initialization of SONGS, so it depends only on its argument
            // and on no other field of this class.
            outStr = URLEncoder.encode(inStr,"UTF-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        // UTF-8 is a charset every Java platform must support, so the catch branch is not reached
        // in practice. If it were, the stack trace is printed and the initial empty string is
        // returned, so the row would get that instead of a title and class loading would not fail.
        return outStr;
    }

    /**
     * Each row has six strings: title, artist, duration as m:ss, audio URL, icon URL and a number
     * in the last column. The 21 rows are ordered so that the last column never decreases, from 87
     * to 164. Titles and artists written in Chinese are stored percent-encoded by encodeCN, while
     * other titles keep their spaces, so the first two columns mix both forms. The array is public
     * and non-final, so callers can replace it or edit its rows.
     */
    public static String[][] SONGS = {
            {"Be With You", "Akon","3:51", SONG_DOMAIN_URL + "/2009%E5%B9%B48%E6%9C%88/09%E5%B9%B47%E6%9C%8823%E6%97%A5%E7%8E%AF%E7%90%83110%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_40_16_16/Be+With+You-Akon.mp3",SONG_ICON_DOMAIN_URL_1+"/2014-03-27/1403271657328491.jpg","87"},
            {"Monkey Wrench","Foo Fighters","3:52",SONG_DOMAIN_URL + "/n15/2016/08/2015%E5%B9%B409%E6%9C%8822%E6%97%A515%E7%82%B901%E5%88%86%E5%86%85%E5%AE%B9%E5%87%86%E5%85%A5SONY999%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_40_16_16/Monkey+Wrench-Foo+Fighters.mp3",SONG_ICON_DOMAIN_URL_2+"/2015-06-24/1506241017533101.jpg","87"},
            {"Centuries", "Fall Out Boy","3:49",SONG_DOMAIN_URL + "/n16/2016/11/2015%E5%B9%B41%E6%9C%8829%E6%97%A5%E7%B4%A7%E6%80%A5%E5%87%86%E5%85%A5%E6%AD%A3%E4%B8%9C13%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_40_16_16/Centuries-Fall+Out+Boy.mp3",SONG_ICON_DOMAIN_URL_1+"/2015-01-21/1501211048073338.jpeg","87"},
            {"Jealous", "Nick Jonas","3:43",SONG_DOMAIN_URL + "/dailyring/karakalupload/2014/10/2014%E5%B9%B410%E6%9C%8815%E6%97%A5%E7%B4%A7%E6%80%A5%E5%87%86%E5%85%A5%E6%AD%A3%E4%B8%9C29%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_40_16_16/Jealous-Nick+Jonas.mp3",SONG_ICON_DOMAIN_URL_1+"/2014-10-08/1410081532456303.jpg","92"},
            {"Hey Oh", "Tragedie","5:18",SONG_DOMAIN_URL + "/n6/karakalbatchn6/2014/04/2014%E5%B9%B403%E6%9C%8803%E6%97%A5%E5%8D%8E%E7%BA%B3%E5%86%85%E5%AE%B9%E5%87%86%E5%85%A528094%E9%A6%9601/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_40_16_16/Hey+Oh+Live-Tragedie.mp3",SONG_ICON_DOMAIN_URL_2+"/2013-07-11/1307112113026954.jpg","94"},
            {"Donot", "Ed Sheeran","3:40",SONG_DOMAIN_URL + "/n16/2016/11/2014%E5%B9%B46%E6%9C%8823%E6%97%A5%E7%B4%A7%E6%80%A5%E5%87%86%E5%85%A5%E5%8D%8E%E7%BA%B373%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_40_16_16/Do+Not-Ed+Sheeran.mp3",SONG_ICON_DOMAIN_URL_1+"/2014-06-19/1406191635558739.jpg","95"},
            {"She Will Be Loved", "Maroon5","4:17",SONG_DOMAIN_URL + "/2008%E5%B9%B412%E6%9C%88/%E7%8E%AF%E7%90%8317W/15/2_%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_64_22_16/She+Will+Be+Loved-Maroon+5.mp3",SONG_ICON_DOMAIN_URL_1+"/2016-06-22/1606221532409278.jpg","102"},
            {"House Party", "Sam Hunt","3:07",SONG_DOMAIN_URL + "/dailyring03/vsftp/ywq/public/ringmaker01/dailyring03/2015/11/2015%E5%B9%B411%E6%9C%8811%E6%97%A515%E7%82%B921%E5%88%86%E7%B4%A7%E6%80%A5%E5%86%85%E5%AE%B9%E5%87%86%E5%85%A5%E6%AD%A3%E4%B8%9C80%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_64_22_16/House+Party+%28Acoustic+Mixtape%29-Sam+Hunt.mp3",SONG_ICON_DOMAIN_URL_1+"/2015-11-13/1511132151361845.jpg","104"},
            {encodeCN("橘子汽水"), encodeCN("南拳妈妈"),"3:33",SONG_DOMAIN_URL + "/dailyring/karakalupload/2014/10/2014%E5%B9%B410%E6%9C%8829%E6%97%A5%E7%A7%8D%E5%AD%90%E9%9F%B3%E4%B9%90%E5%86%85%E5%AE%B9%E5%87%86%E5%85%A5172%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_40_16_16/%E6%A9%98%E5%AD%90%E6%B1%BD%E6%B0%B4-%E5%8D%97%E6%8B%B3%E5%A6%88%E5%A6%88.mp3",SONG_ICON_DOMAIN_URL_1+"/2014-11-03/1411031136324621.jpg","105"},
            {"Save Tonight", "EMD","3:36",SONG_DOMAIN_URL + "/dailyring03/vsftp/ywq/public/ringmaker01/dailyring03/2015/12/2015%E5%B9%B412%E6%9C%8811%E6%97%A517%E7%82%B932%E5%88%86%E5%86%85%E5%AE%B9%E5%87%86%E5%85%A5SONY999%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_40_16_16/Save+Tonight-E+M+D.mp3",SONG_ICON_DOMAIN_URL_1+"/2015-12-16/151216105852620.jpg","106"},
            {"SummerOf69", "Bryan Adams","4:02",SONG_DOMAIN_URL + "/n10/test/2016/05/2006%E5%B9%B410%E6%9C%8826%E6%97%A5%E6%AD%A3%E4%B8%9C/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_40_16_16/Summer+Of+69-Bryan+Adams.mp3",SONG_ICON_DOMAIN_URL_1+"/2014-12-04/1412041442118134.jpg","108"},
            {encodeCN("我们的爱"), encodeCN("飞儿乐团"),"4:47",SONG_DOMAIN_URL + "/10%E6%9C%8831%E6%97%A5%E4%B8%AD%E6%96%87%E5%BB%B6%E6%9C%9F/%E6%96%87%E4%BB%B6/%E5%85%A8%E5%A5%97%E6%A0%BC%E5%BC%8F/9000%E9%A6%96/%E5%85%A8%E6%9B%B2%E4%B8%8B%E8%BD%BD3/MP3_40_16_Stero/%E6%88%91%E4%BB%AC%E7%9A%84%E7%88%B1-%E9%A3%9E%E5%84%BF%E4%B9%90%E5%9B%A2.mp3",SONG_ICON_DOMAIN_URL_1+"/2014-03-10/1403101614026927.jpg","115"},
            {"What Can I Do", encodeCN("南拳妈妈"),"3:33",SONG_DOMAIN_URL + "/dailyring/karakalupload/2014/11/2014%E5%B9%B411%E6%9C%8804%E6%97%A5%E7%A7%8D%E5%AD%90%E9%9F%B3%E4%B9%90%E5%86%85%E5%AE%B9%E5%87%86%E5%85%A59%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_40_16_16/What+Can+I+Do-%E5%8D%97%E6%8B%B3%E5%A6%88%E5%A6%88.mp3",SONG_ICON_DOMAIN_URL_1+"/2014-11-03/1411031309318974.jpg","132"},
            {encodeCN("风中的承诺"), encodeCN("李翊君"),"4:54",SONG_DOMAIN_URL + "/n16/2016/11/2015%E5%B9%B407%E6%9C%8831%E6%97%A516%E7%82%B902%E5%88%86%E5%86%85%E5%AE%B9%E5%87%86%E5%85%A5%E7%9B%9B%E5%94%90%E6%97%B6%E7%A9%BA501%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_40_16_16/%E9%A3%8E%E4%B8%AD%E7%9A%84%E6%89%BF%E8%AF%BA-%E6%9D%8E%E7%BF%8A%E5%90%9B.mp3",SONG_ICON_DOMAIN_URL_1+"/2015-10-27/1510271447524590.jpg","143"},
            {encodeCN("灰色轨迹"), "Beyond","5:22",SONG_DOMAIN_URL + "/n15/2016/07/2015%E5%B9%B411%E6%9C%8812%E6%97%A517%E7%82%B914%E5%88%86%E5%86%85%E5%AE%B9%E5%87%86%E5%85%A5%E6%AD%A3%E4%B8%9C999%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_40_16_16/%E7%81%B0%E8%89%B2%E8%BD%A8%E8%BF%B9%28%E7%94%B5%E5%BD%B1%28%E5%A4%A9%E8%8B%A5%E6%9C%89%E5%80%A9%29%E6%AD%8C%E6%9B%B2%29-Beyond.mp3",SONG_ICON_DOMAIN_URL_1+"/2016-06-15/1606151424596991.jpg","149"},
            {"Harder To Breathe", "Maroon5","2:54",SONG_DOMAIN_URL + "/n4/swsj/2012/11/2012%E5%B9%B411%E6%9C%8828%E6%97%A5/2012%E5%B9%B411%E6%9C%8819%E6%97%A5%E6%AD%A3%E4%B8%9C%E5%86%85%E5%AE%B9%E5%87%86%E5%85%A5256%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_64_22_16/Harder+To+Breathe-Maroon+5.mp3",SONG_ICON_DOMAIN_URL_1+"/2016-06-22/1606221532409278.jpg","149"},
            {"Rising Girl", "Rising Girl","3:19",SONG_DOMAIN_URL + "/n16/2016/09/2015%E5%B9%B412%E6%9C%8822%E6%97%A517%E7%82%B919%E5%88%86%E5%86%85%E5%AE%B9%E5%87%86%E5%85%A5SONY999%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_64_22_16/Rising+Girl-Rising+Girl.mp3",SONG_ICON_DOMAIN_URL_1+"/2016-04-15/160415173534111.jpg","150"},
            {"Free Loop", "Daniel Powter","3:49",SONG_DOMAIN_URL + "/2009%E5%B9%B42%E6%9C%88/11%E6%9C%88%E5%BB%B6%E6%9C%9F/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_64_22_16/Free+Loop+%28album+Version%29-Daniel+Powter.mp3",SONG_ICON_DOMAIN_URL_1+"/2013-07-08/1307081605344504.jpg","150"},
            {"Happy", "Pharrell Williams","3:22",SONG_DOMAIN_URL + "/dailyring03/vsftp/ywq/public/ringmaker01/dailyring03/2015/12/2015%E5%B9%B406%E6%9C%8819%E6%97%A5SONY%E5%86%85%E5%AE%B9%E5%87%86%E5%85%A53914%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_40_16_16/Happy+%28Live%29-Pharrell+Williams.mp3",SONG_ICON_DOMAIN_URL_1+"/2015-12-10/1512101934356088.jpg","160"},
            {"So Lo", "Kate Havnevik","3:04",SONG_DOMAIN_URL + "/2009%E5%B9%B46%E6%9C%88/UM/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_64_22_16/So+Lo-Kate+Havnevik.mp3",SONG_ICON_DOMAIN_URL_1+"/2013-06-03/1306031343171615.jpg","163"},
            {"Runaway Baby", "Bruno Mars","2:27",SONG_DOMAIN_URL + "/n4/swsj/2012/02/2%E6%9C%8824%E6%97%A5%E7%AC%AC%E4%BA%8C%E6%89%B9%E9%A1%B9%E7%9B%AE%E5%B7%A5%E5%8D%95/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_64_22_16/Runaway+Baby-Bruno+Mars.mp3",SONG_ICON_DOMAIN_URL_1+"/2013-07-02/1307021325409567.jpg","164"},
    };

    /**
     * Uses port 9920 and sits outside the versioned bases, so changing HTTP_MAIN_PORT does not
     * move it; only HOST does.
     */
    public static final String USERACT = "http://" + HOST + ":9920/re/userAct" ;
    /**
     * encodeCN does not read this field, because it names its charset directly; changing ENCODE
     * therefore leaves the song tables' encoding unchanged.
     */
    public static  String ENCODE = "UTF-8";

    /**
     * Uses the same six-column layout as SONGS, and each of its five rows repeats a SONGS row
     * value for value. The two are separate arrays, so editing one table does not change the
     * other. Unlike SONGS, these rows are not ordered by the last column (87, 163, 164, 149, 150).
     */
    public static String[][] PLAY_SONGS = {
            {"Be With You", "Akon","3:51", SONG_DOMAIN_URL + "/2009%E5%B9%B48%E6%9C%88/09%E5%B9%B47%E6%9C%8823%E6%97%A5%E7%8E%AF%E7%90%83110%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_40_16_16/Be+With+You-Akon.mp3",SONG_ICON_DOMAIN_URL_1+"/2014-03-27/1403271657328491.jpg","87"},
            {"So Lo", "Kate Havnevik","3:04",SONG_DOMAIN_URL + "/2009%E5%B9%B46%E6%9C%88/UM/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_64_22_16/So+Lo-Kate+Havnevik.mp3",SONG_ICON_DOMAIN_URL_1+"/2013-06-03/1306031343171615.jpg","163"},
            {"Runaway Baby", "Bruno Mars","2:27",SONG_DOMAIN_URL + "/n4/swsj/2012/02/2%E6%9C%8824%E6%97%A5%E7%AC%AC%E4%BA%8C%E6%89%B9%E9%A1%B9%E7%9B%AE%E5%B7%A5%E5%8D%95/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_64_22_16/Runaway+Baby-Bruno+Mars.mp3",SONG_ICON_DOMAIN_URL_1+"/2013-07-02/1307021325409567.jpg","164"},
            {"Harder To Breathe", "Maroon5","2:54",SONG_DOMAIN_URL + "/n4/swsj/2012/11/2012%E5%B9%B411%E6%9C%8828%E6%97%A5/2012%E5%B9%B411%E6%9C%8819%E6%97%A5%E6%AD%A3%E4%B8%9C%E5%86%85%E5%AE%B9%E5%87%86%E5%85%A5256%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_64_22_16/Harder+To+Breathe-Maroon+5.mp3",SONG_ICON_DOMAIN_URL_1+"/2016-06-22/1606221532409278.jpg","149"},
            {"Rising Girl", "Rising Girl","3:19",SONG_DOMAIN_URL + "/n16/2016/09/2015%E5%B9%B412%E6%9C%8822%E6%97%A517%E7%82%B919%E5%88%86%E5%86%85%E5%AE%B9%E5%87%86%E5%85%A5SONY999%E9%A6%96/%E5%85%A8%E6%9B%B2%E8%AF%95%E5%90%AC/Mp3_64_22_16/Rising+Girl-Rising+Girl.mp3",SONG_ICON_DOMAIN_URL_1+"/2016-04-15/160415173534111.jpg","150"},

    };

}
