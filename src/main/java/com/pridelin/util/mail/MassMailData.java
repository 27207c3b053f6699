/*
 * Holds a mail together with two related mails, a before and an after version, plus a string
 * update flag and a content title kept in its own field; the overridden title getter and setter
 * read and write only that field.
 */
package com.pridelin.util.mail;

import java.io.Serializable;

public class MassMailData extends BaseMailData implements Serializable {

    private BaseMailData beforeMail;

    private BaseMailData afterMail;

    private String updateFlag;

    private String contentTitle;

    public BaseMailData getAfterMail() {
        return afterMail;
    }

    public void setAfterMail(BaseMailData afterMail) {
        this.afterMail = afterMail;
    }

    public BaseMailData getBeforeMail() {
        return beforeMail;
    }

    public void setBeforeMail(BaseMailData beforeMail) {
        this.beforeMail = beforeMail;
    }

    @Override
    public String getContentTitle() {
        return contentTitle;
    }

    @Override
    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

}
