package com.example.pwx.demo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.pwx.demo.IntelligentSpeechManager;
import com.example.pwx.demo.LinkingWebActivity;
import com.example.pwx.demo.R;
import com.example.pwx.demo.SpeechInteractionApplication;
import com.example.pwx.demo.SpeechRecognizerResultListener;
import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.network.api.MainImplAPI;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import localserver.LocalServer;

/**
 * The tall 1400dp screen keeps a whole card and its inner lists laid out, so findViewById,
 * getChildAt and findViewByPosition reach rows that a shorter screen could leave unattached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp-xhdpi")
public class InterlocutionContentAdapterTest {
    private Activity activity;
    private RecyclerView list;
    private InterlocutionContentAdapter adapter;
    /**
     * JUnit makes a new instance for each test, so texts from the edit callback never carry over
     * into the next test.
     */
    private final List<String> edited = new ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class, before any ask() needs it.
        LocalServer.start();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // edited::add receives the text of a question whose pencil is tapped.
        adapter = new InterlocutionContentAdapter(activity, edited::add);
        list.setAdapter(adapter);
        // Attaching the list to the activity lets it lay out rows when the main looper idles.
        activity.setContentView(list);
    }

    /** Asks the stand-in conversation server through the app's own query path (which stores the row). */
    private static BaseResponse ask(String question) throws InterruptedException {
        final List<BaseResponse> answer = new ArrayList<>();
        // The result can be posted to the main looper from another thread, so each round runs the
        // looper and then sleeps. 250 rounds of 20 ms wait about 5 s.
        MainImplAPI.query(System.currentTimeMillis(), question, "test", "", "", null).subscribe(answer::add);
        for (int i = 0; i < 250 && answer.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Throws IndexOutOfBoundsException if no answer arrived in that time.
        return answer.get(0);
    }

    private void show(BaseResponse... rows) {
        // Idling lets the RecyclerView lay out the new rows before the test reads them.
        adapter.refreshData(Arrays.asList(rows));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T find(int id) {
        // Searches the whole list and returns the first match, or null when no card shown has the
        // id.
        return list.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    @Test
    public void serverAnswerIsShownAsItsCardWithSourceAndLink() throws Exception {
        BaseResponse question = new BaseResponse();
        question.setType(1);
        question.setContent("怎么学游泳");
        BaseResponse answer = ask("怎么学游泳");
        show(question, answer);

        assertEquals("怎么学游泳", text(R.id.question_msg));
        // The answer card repeats the question after "问：" and the answer text after "答：".
        assertEquals("问：怎么学游泳", text(R.id.tv_ask_entity));
        assertEquals("答：" + answer.getAnswer().get(0).getText(), text(R.id.tv_answer_entity));
        assertEquals(View.VISIBLE, find(R.id.rl_source).getVisibility());
        assertEquals("知识聚合·知道", text(R.id.tv_resurce));

        // Tapping the answer opens LinkingWebActivity with the answer's link in the "Linking"
        // extra.
        find(R.id.rl_answer_content).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LinkingWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(answer.getAnswer().get(0).getLink(), opened.getStringExtra("Linking"));
    }

    @Test
    public void styledGuardFallsBackToPlainText() throws Exception {
        BaseResponse unheard = ask("？？？");
        show(unheard);
        assertEquals(unheard.getContent(), text(R.id.tv_answer_msg));
        // The reply to an unrecognised question quotes the question.
        assertTrue(text(R.id.tv_answer_msg).contains("？？？"));

        BaseResponse noSrcid = ask("讲个笑话");
        // Removing the srcid after the answer arrives makes the card fall back to the plain
        // content and hide its source line.
        noSrcid.setSrcid(null);
        show(noSrcid);
        assertEquals(noSrcid.getContent(), text(R.id.tv_answer_msg));
        assertEquals(View.GONE, find(R.id.rl_source).getVisibility());

        // The same question with its srcid kept gets the styled layout, which has a line break.
        BaseResponse styled = ask("讲个笑话");
        show(styled);
        assertTrue(text(R.id.tv_answer_msg).contains("\n"));
        assertEquals(View.VISIBLE, find(R.id.rl_source).getVisibility());
    }

    @Test
    public void weatherOneDayAndMultiDay() throws Exception {
        BaseResponse today = ask("深圳今天天气怎么样");
        show(today);
        // A one-day forecast has no recyle_weather list, so find returns null.
        assertNull(find(R.id.recyle_weather));
        assertEquals("深圳", text(R.id.tv_city));
        assertEquals(today.getAnswer().get(0).getWeather().getWendu(), text(R.id.tv_answer_temperature));
        assertEquals(View.VISIBLE, find(R.id.tv_hight_and_low_temperature).getVisibility());
        assertEquals(today.getAnswer().get(0).getWeather().getQuality(), text(R.id.tv_aio_quality));

        BaseResponse days = ask("北京未来几天天气");
        show(days);
        RecyclerView row = find(R.id.recyle_weather);
        // The multi-day answer shows three days.
        assertEquals(3, row.getAdapter().getItemCount());
        assertEquals("北京", text(R.id.tv_city));
    }

    @Test
    public void calendarIsPaddedByTheWeekdayOfItsFirstDay() throws Exception {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Every year has a month that starts on a Sunday, so the loop ends with sundayMonth below
        // 12 and that month gets no leading blanks.
        int sundayMonth = 0;
        while (sundayMonth < 12) {
            first.set(Calendar.MONTH, sundayMonth);
            if (first.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                break;
            }
            sundayMonth++;
        }
        // % 12 wraps December to January of the same year, because only MONTH is changed.
        int otherMonth = (sundayMonth + 1) % 12;
        for (int month : new int[]{sundayMonth, otherMonth}) {
            first.set(Calendar.MONTH, month);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so blanks is 0 to 6. A 31-day month that
            // starts on a Wednesday gives 3 blanks and 3 + 31 = 34 cells.
            int blanks = first.get(Calendar.DAY_OF_WEEK) - 1;
            // month is 0-based, so the question names month + 1.
            show(ask((month + 1) + "月的日历"));
            RecyclerView grid = find(R.id.recycle_calender);
            assertEquals(blanks + first.getActualMaximum(Calendar.DAY_OF_MONTH), grid.getAdapter().getItemCount());
            // Day 1 sits right after the blanks, at position blanks.
            TextView firstDay = grid.getLayoutManager().findViewByPosition(blanks).findViewById(R.id.tv_calender_day);
            assertEquals("1", firstDay.getText().toString());
            assertEquals((month + 1) + "月", text(R.id.tv_month));
        }
    }

    @Test
    public void stockRisingIsRedAndFallingIsGreen() throws Exception {
        show(ask("腾讯的股价涨了吗"));
        // A rise is shown in red with the up icon. A fall is shown in green with the down icon.
        assertEquals(activity.getColor(R.color.red), ((TextView) find(R.id.tv_current_price)).getCurrentTextColor());
        assertEquals(R.mipmap.icon_stock_up, shadowOf(((ImageView) find(R.id.image_upordown)).getDrawable()).getCreatedFromResId());

        show(ask("腾讯的股价跌了吗"));
        assertEquals(activity.getColor(R.color.green), ((TextView) find(R.id.tv_value_percent)).getCurrentTextColor());
        assertEquals(R.mipmap.icon_stock_down, shadowOf(((ImageView) find(R.id.image_upordown)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void recommendationTapSendsItsQueryBotKeyAndType() throws Exception {
        final List<String> sent = new ArrayList<>();
        // A tapped chip goes out through this listener as onAsrFinalResult(query, bot key, type).
        IntelligentSpeechManager.getInstance().setOnSpeechRecognizerResultListener(new SpeechRecognizerResultListener() {
            @Override
            public void onAsrFinalResult(String text, String command, String extras) {
                sent.addAll(Arrays.asList(text, command, extras));
            }

            @Override
            public void volumeValue(int volume) {
            }
        });
        BaseResponse weather = ask("广州天气");
        show(weather);
        assertEquals(View.VISIBLE, find(R.id.ll_recommend).getVisibility());
        RecyclerView chips = find(R.id.rcyl_recommend);
        chips.getChildAt(0).performClick();
        assertEquals(Arrays.asList("广州明天的天气", "weather", "weather"), sent);
        // the chip's question answers with tomorrow's weather
        show(ask(sent.get(0)));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime()), text(R.id.tv_date));
    }

    @Test
    public void spokenQuestionIsEditableOnceAndStoredAsTypeOne() {
        BaseResponse spoken = new BaseResponse();
        spoken.setType(3);
        spoken.setContent("播放晴天");
        // Inserting assigns the id that the pencil tap needs to update the stored row.
        SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().insert(spoken);
        show(spoken);
        ImageView pencil = find(R.id.image_edit);
        assertEquals(View.VISIBLE, pencil.getVisibility());
        // A tap hands the content to the edit callback and stores TYPE 1 for the row.
        pencil.performClick();
        assertEquals(Arrays.asList("播放晴天"), edited);
        try (Cursor c = SpeechInteractionApplication.getContext().getDb()
                .rawQuery("SELECT TYPE FROM BASE_RESPONSE WHERE _id = ?", new String[]{String.valueOf(spoken.getId())})) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
        }
        // The same object shown again no longer offers the pencil, so a spoken question can be
        // edited only once.
        show(spoken);
        assertEquals(View.GONE, find(R.id.image_edit).getVisibility());
    }

    @Test
    public void wordAndGreetingCardsFollowTheQuestion() throws Exception {
        show(ask("美好这个词"));
        // The pronunciation label is followed directly by the pinyin.
        assertEquals(activity.getString(R.string.chinese_pronunciation) + "měi hǎo", text(R.id.tv_answer_sound));
        // the spoken text is the greeting the card shows
        BaseResponse hello = ask("你好呀");
        show(hello);
        assertEquals(hello.getContent(), text(R.id.tv_chat_content));
    }

    @Test
    public void answerListTextsOfOtherSourcesPlainQapairAndSmallWordGrid() throws Exception {
        BaseResponse list = ask("深圳有哪些大学");
        show(list);
        assertEquals("深圳", text(R.id.tv_subject));
        assertEquals(list.getAnswer().get(0).getValue(), text(R.id.tv_entity_title));

        show(ask("晴天的歌词"));
        TextView lyrics = find(R.id.tv_answer_msg);
        // The mask drops the vertical bits that getGravity also returns.
        assertEquals(Gravity.CENTER_HORIZONTAL, lyrics.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertTrue(lyrics.getText().toString().startsWith("《晴天》\n"));

        // For these two questions the answer text is shown unchanged and equals the content.
        for (String question : new String[]{"白羊座明天的运势", "喝咖啡对身体好吗"}) {
            BaseResponse plain = ask(question);
            show(plain);
            assertEquals(plain.getAnswer().get(0).getText(), text(R.id.tv_answer_msg));
            assertEquals(plain.getContent(), text(R.id.tv_answer_msg));
        }

        show(ask("好字组5个词"));
        RecyclerView grid = find(R.id.rcyl_interlocution_answer);
        assertEquals(5, grid.getAdapter().getItemCount());
        // Five words fill a three-column grid, with no "more" button.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, find(R.id.imag_more).getVisibility());
    }

    /** Binds the card list's row {@code row} again, to the item at {@code position}, as the list does when it reuses a row. */
    private View rebind(int row, int position) {
        RecyclerView rows = find(R.id.rcyl_interlocution_answer);
        RecyclerView.ViewHolder holder = rows.getChildViewHolder(rows.getChildAt(row));
        rows.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void reusedRowsShowOnlyTheLinesOfTheirNewItem() throws Exception {
        BaseResponse films = ask("推荐电影");
        // Item 1 has no director and no release date. In the row that showed item 0, those lines
        // must hide, and the description grows from 2 to 4 lines.
        films.getAnswer().get(1).setDirector(null);
        films.getAnswer().get(1).setRegionalReleaseDate(null);
        show(films);
        View row = rebind(0, 0);
        assertEquals(2, ((TextView) row.findViewById(R.id.tv_entity_dec)).getMaxLines());
        rebind(0, 1);
        assertEquals(View.GONE, row.findViewById(R.id.tv_entity_director).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_entity_relate_date).getVisibility());
        assertEquals(4, ((TextView) row.findViewById(R.id.tv_entity_dec)).getMaxLines());

        BaseResponse songs = ask("周杰伦的歌");
        songs.getAnswer().get(1).setArtistList(null);
        songs.getAnswer().get(1).setAlbumList(null);
        // A song with no artist, album or play URL hides both the music line and the play button.
        songs.getAnswer().get(1).setPlayList_url(null);
        show(songs);
        row = rebind(0, 1);
        assertEquals(View.GONE, row.findViewById(R.id.ll_musice).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.image_play_music).getVisibility());
    }

    @Test
    public void pricesLoseOnlyTheZerosAfterTheirPoint() throws Exception {
        BaseResponse goods = ask("我想买华为手机");
        // Only zeros after the point are dropped, and the point goes too when nothing is left:
        // "3999.00" shows as 3999, while "1999.05" is kept.
        goods.getAnswer().get(0).getGoodsBean().setPrice("3999.00");
        goods.getAnswer().get(1).getGoodsBean().setPrice("1999.05");
        show(goods);
        RecyclerView rows = find(R.id.rcyl_interlocution_answer);
        assertEquals("价格：¥3999", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals("价格：¥1999.05", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_goods_price)).getText().toString());

        BaseResponse compare = ask("华为和小米对比");
        compare.getAnswer().get(0).getGoodsBean().setPrice("3988.00");
        compare.getAnswer().get(1).getGoodsBean().setPrice("2999.50");
        show(compare);
        RecyclerView cells = find(R.id.recycle_goods_params);
        assertEquals("\u00A53988", ((TextView) cells.getChildAt(0)).getText().toString());
        // "2999.50" loses only its last zero and becomes 2999.5. Cells 0 and 2 hold the two
        // prices.
        assertEquals("\u00A52999.5", ((TextView) cells.getChildAt(2)).getText().toString());
    }
}
