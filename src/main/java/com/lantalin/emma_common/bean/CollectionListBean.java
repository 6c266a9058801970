package com.lantalin.emma_common.bean;

/**
 * A collected article. sHow switches the list into selection mode, selctCheck marks a selected row.
 */
public class CollectionListBean {
    public static class RowsBean {
        private String intro;
        private String content;
        private String label;
        private String createTime;
        private boolean sHow;
        private boolean selctCheck;

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isSHow() {
            return sHow;
        }

        public void setSHow(boolean sHow) {
            this.sHow = sHow;
        }

        public boolean isSelctCheck() {
            return selctCheck;
        }

        public void setSelctCheck(boolean selctCheck) {
            this.selctCheck = selctCheck;
        }
    }
}
