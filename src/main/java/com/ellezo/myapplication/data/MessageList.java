/*
 * Read-only page of messages, each with an id, an image, a title, alert text, an isRead int, a
 * creation time string, a jpushType and a content string whose layout depends on that type.
 */
package com.ellezo.myapplication.data;

import java.util.List;

public class MessageList {

    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    /**
     * content is "orderId_kind" for jpushType 2-4 and "pid_tid_id" for 6.
     */
    public static class ItemsDTO {

        private int id;
        private String image;
        private String title;
        private String alert;
        private int isRead;
        private String createTime;
        private int jpushType;
        /**
         * Split on "_" according to jpushType: for type 2 to 4, "123_2" gives orderId 123 and kind
         * 2, and type 6 yields three parts; other types have no stated layout.
         */
        private String content;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getAlert() {
            return alert;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getJpushType() {
            return jpushType;
        }

        public String getContent() {
            return content;
        }
    }
}
