package com.example.pwx.demo.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.pwx.demo.SpeechInteractionApplication;
import com.example.pwx.demo.bean.AnswerBean;
import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.bean.CalenderBean;
import com.example.pwx.demo.bean.RelatedSong;
import com.example.pwx.demo.bean.greendao.BaseResponseDao;
import com.example.pwx.demo.bean.greendao.DaoSession;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The conversation history: rows saved through greenDAO into DMS_Demo-db, newest 30 kept. */
@RunWith(RobolectricTestRunner.class)
public class ConversationAddItemUtilTest {
    private DaoSession session;
    private BaseResponseDao dao;

    @Before
    public void openDatabase() {
        SpeechInteractionApplication app = SpeechInteractionApplication.getContext();
        session = app.getDaoSession();
        // A null session means the application opened no database.
        assertNotNull("setDataBase opened no session", session);
        assertTrue(app.getDb().getPath().endsWith("DMS_Demo-db"));
        dao = session.getBaseResponseDao();
    }

    private List<BaseResponse> reload() {
        session.clear(); // read from the table, not from the identity scope
        return dao.loadAll();
    }

    @Test
    public void serverAnswerSurvivesSaveAndLoad() {
        String json = "{\"ret\":0,\"srcid\":\"1200\",\"answertype\":\"entitylist\",\"source\":\"spo\",\"query\":\"深圳天气\","
                + "\"answer\":[{\"entity\":\"晴天\",\"show_flag\":1,\"artistList\":[\"周杰伦\"],"
                + "\"weather\":{\"city\":\"深圳\",\"high\":\"25.0\",\"type\":\"多云\"},"
                + "\"taskvalue\":{\"task_type\":\"alarm_clock\",\"hour\":\"7\"},"
                + "\"chinese\":{\"type\":\"poetry\",\"yinyi\":[{\"sound\":\"hǎo\",\"meaning\":\"好\"}]},"
                + "\"calendar\":[{\"id\":\"2020-02-01\",\"week\":\"星期六\",\"festival\":[\"春节\"]}]}],"
                + "\"recommend\":[{\"query\":\"明天呢\",\"bot_key\":\"k\",\"type\":\"t\"}],\"relatedSongList\":[{}]}";
        // The nested lists and objects in this JSON must each survive storage through greenDAO.
        BaseResponse answer = new Gson().fromJson(json, BaseResponse.class);
        answer.setType(2);
        answer.setContent("深圳今天多云");
        // Saving sets the id on the object passed in, so row.getId() can be compared with it.
        ConversationAddItemUtil.addAnswerItem(answer);

        List<BaseResponse> rows = reload();
        assertEquals(1, rows.size());
        BaseResponse row = rows.get(0);
        assertEquals(answer.getId(), row.getId());
        assertEquals("1200", row.getSrcid());
        assertEquals("entitylist", row.getAnswertype());
        assertEquals("深圳天气", row.getQuery());
        assertEquals("深圳今天多云", row.getContent());
        assertEquals(2, row.getType());
        AnswerBean first = row.getAnswer().get(0);
        // The "entity" field reads back through getEntityBean.
        assertEquals("晴天", first.getEntityBean());
        assertEquals(1, first.getShow_flag());
        assertEquals("周杰伦", first.getArtistList().get(0));
        assertEquals("多云", first.getWeather().getType());
        assertEquals("7", first.getTaskvalue().getHour());
        assertEquals("hǎo", first.getChinese().getYinyi().get(0).getSound());
        assertEquals("春节", first.getCalendar().get(0).getFestival().get(0));
        assertEquals("明天呢", row.getRecommend().get(0).getQuery());
        assertEquals("k", row.getRecommend().get(0).getBot_key());
        // An empty object in relatedSongList is still stored as one entry.
        assertEquals(1, row.getRelatedSongList().size());
    }

    @Test
    public void answerRowKeepsItsCalendarDaysWithoutAnExtraOne() {
        // Two calendar days go in. Exactly two come back, in order.
        AnswerBean answer = new Gson().fromJson("{\"calendar\":[{\"id\":\"2020-02-01\"},{\"id\":\"2020-02-02\"}]}", AnswerBean.class);
        session.getAnswerBeanDao().insert(answer);
        session.clear();
        List<CalenderBean> days = session.getAnswerBeanDao().loadAll().get(0).getCalendar();
        assertEquals(2, days.size());
        assertEquals("2020-02-02", days.get(1).getId());
    }

    @Test
    public void nullListsStayNullAndEmptyListsStayEmpty() {
        BaseResponse question = new BaseResponse();
        question.setContent("你好");
        question.setType(1);
        question.setRecommend(new ArrayList<>());
        question.setRelatedSongList(new ArrayList<RelatedSong>());
        ConversationAddItemUtil.addAnswerItem(question);

        BaseResponse row = reload().get(0);
        // A list that was never set reads back as null, and an empty list reads back as empty, not
        // null.
        assertNull(row.getAnswer());
        assertNotNull(row.getRecommend());
        assertTrue(row.getRecommend().isEmpty());
        assertTrue(row.getRelatedSongList().isEmpty());
        assertEquals("你好", row.getContent());
        // A ret that was never set reads back as SUCCESS_CODE.
        assertEquals(BaseResponse.SUCCESS_CODE, row.getRet());
    }

    @Test
    public void onlyTheNewest30RowsAreKept() {
        // 31 rows go in and only the newest 30 stay, so "第1句" is dropped and rows load in
        // insertion order. The type alternates between 2 and 1.
        for (int i = 1; i <= 31; i++) {
            BaseResponse row = new BaseResponse();
            row.setContent("第" + i + "句");
            row.setType(i % 2 + 1);
            ConversationAddItemUtil.addAnswerItem(row);
        }
        List<BaseResponse> rows = reload();
        assertEquals(30, rows.size());
        assertEquals("第2句", rows.get(0).getContent());
        assertEquals("第31句", rows.get(29).getContent());

        // An empty row counts toward the 30 too and pushes out "第2句".
        ConversationAddItemUtil.addAnswerItem(new BaseResponse());
        rows = reload();
        assertEquals(30, rows.size());
        assertEquals("第3句", rows.get(0).getContent());
    }
}
