package com.example.pwx.demo.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * One conversation row: the server's answer (parsed by Gson) and, with type and Content, a history
 * row of table BASE_RESPONSE.
 */
@Entity
public class BaseResponse {
    public static final int SUCCESS_CODE = 0;

    @Id(autoincrement = true)
    private Long id;
    private String srcid;
    private int ret;
    private String source;
    private String answertype;
    private String query;
    private String msg;
    private String avoice;
    @Convert(converter = AnswerBeanConverter.class, columnType = String.class)
    private List<AnswerBean> answer;
    @Convert(converter = RecommondBeanConverter.class, columnType = String.class)
    private List<RecommendBean> recommend;
    @Convert(converter = RelatedSongConverter.class, columnType = String.class)
    private List<RelatedSong> relatedSongList;
    //本地显示/播报的内容
    private String Content;
    //1 提问，2 回答，3 可编辑的语音提问
    private int type;

    @Generated(hash = 1000713433)
    public BaseResponse() {
    }

    @Generated(hash = 1580497391)
    public BaseResponse(Long id, String srcid, int ret, String source, String answertype, String query,
            String msg, String avoice, List<AnswerBean> answer, List<RecommendBean> recommend,
            List<RelatedSong> relatedSongList, String Content, int type) {
        this.id = id;
        this.srcid = srcid;
        this.ret = ret;
        this.source = source;
        this.answertype = answertype;
        this.query = query;
        this.msg = msg;
        this.avoice = avoice;
        this.answer = answer;
        this.recommend = recommend;
        this.relatedSongList = relatedSongList;
        this.Content = Content;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSrcid() {
        return srcid;
    }

    public void setSrcid(String srcid) {
        this.srcid = srcid;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAnswertype() {
        return answertype;
    }

    public void setAnswertype(String answertype) {
        this.answertype = answertype;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAvoice() {
        return avoice;
    }

    public void setAvoice(String avoice) {
        this.avoice = avoice;
    }

    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public void setAnswer(List<AnswerBean> answer) {
        this.answer = answer;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    public List<RelatedSong> getRelatedSongList() {
        return relatedSongList;
    }

    public void setRelatedSongList(List<RelatedSong> relatedSongList) {
        this.relatedSongList = relatedSongList;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // 列表以JSON数组存入一列
    public static class AnswerBeanConverter implements PropertyConverter<List<AnswerBean>, String> {
        @Override
        public List<AnswerBean> convertToEntityProperty(String databaseValue) {
            return databaseValue == null ? null
                    : new Gson().fromJson(databaseValue, new TypeToken<List<AnswerBean>>() {
                    }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<AnswerBean> entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }

    public static class RecommondBeanConverter implements PropertyConverter<List<RecommendBean>, String> {
        @Override
        public List<RecommendBean> convertToEntityProperty(String databaseValue) {
            return databaseValue == null ? null
                    : new Gson().fromJson(databaseValue, new TypeToken<List<RecommendBean>>() {
                    }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<RecommendBean> entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }

    public static class RelatedSongConverter implements PropertyConverter<List<RelatedSong>, String> {
        @Override
        public List<RelatedSong> convertToEntityProperty(String databaseValue) {
            return databaseValue == null ? null
                    : new Gson().fromJson(databaseValue, new TypeToken<List<RelatedSong>>() {
                    }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<RelatedSong> entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }
}
