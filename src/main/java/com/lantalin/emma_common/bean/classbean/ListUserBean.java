package com.lantalin.emma_common.bean.classbean;

/**
 * A relative of a user: the related account and the name of the relation.
 */
public class ListUserBean {
    public static class DataBean {
        private KinUserBean kinUser;
        private String relationsName;

        public KinUserBean getKinUser() {
            return kinUser;
        }

        public void setKinUser(KinUserBean kinUser) {
            this.kinUser = kinUser;
        }

        public String getRelationsName() {
            return relationsName;
        }

        public void setRelationsName(String relationsName) {
            this.relationsName = relationsName;
        }

        public static class KinUserBean {
            private String name;
            private String avatar;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
