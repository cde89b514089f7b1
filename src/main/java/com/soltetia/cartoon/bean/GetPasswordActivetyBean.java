/*
 * Holds a response made of a success flag, a message and an activity type. It also carries a popup
 * description with two buttons, a route given as URL and parameter string, an untyped third-party
 * user object and an auto-login flag. PopActivity, its two button types and RouteActivity are
 * inner classes, so each belongs to an enclosing instance. toString reports only the first three
 * fields.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here, so Java serialization derives one from the class shape;
 * adding, removing or renaming members changes it, and earlier serialized copies no longer load.
 */
public class GetPasswordActivetyBean implements Serializable {
    /**
     * isSuccess : 1
     * message : string
     * activityType : 0
     */

    private int isSuccess;
    private String message;
    private int activityType;
    /**
     * popActivity and routeActivity are independent fields; nothing here requires exactly one of
     * them to be set, so either may be null.
     */
    private PopActivity popActivity;
    private RouteActivity routeActivity;
    /**
     * Typed as Object, so callers must cast. For this bean to serialize, whatever is stored here
     * must itself be Serializable, or writing fails with NotSerializableException.
     */
    private Object thirdUser;
    /**
     * Int flag, 0 when never set.
     */
    private int isAutoThirdLogin;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public int getActivityType() {
        return activityType;
    }

    public PopActivity getPopActivity() {
        return popActivity;
    }

    public RouteActivity getRouteActivity() {
        return routeActivity;
    }

    public Object getThirdUser() {
        return thirdUser;
    }

    public int getIsAutoThirdLogin() {
        return isAutoThirdLogin;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setPopActivity(PopActivity popActivity) {
        this.popActivity = popActivity;
    }

    public void setRouteActivity(RouteActivity routeActivity) {
        this.routeActivity = routeActivity;
    }

    public void setThirdUser(Object thirdUser) {
        this.thirdUser = thirdUser;
    }

    public void setIsAutoThirdLogin(int isAutoThirdLogin) {
        this.isAutoThirdLogin = isAutoThirdLogin;
    }

    @Override
    public String toString() {
        // Builds the text from isSuccess, message in single quotes, and activityType only. For 1,
        // "ok", 0 it gives GetPasswordActivetyBean{isSuccess=1, message='ok', activityType=0}, and
        // a null message prints as message='null'.
        return "GetPasswordActivetyBean{" +
                "isSuccess=" + isSuccess +
                ", message='" + message + '\'' +
                ", activityType=" + activityType +
                '}';
    }

    /**
     * Popup text with two labelled buttons; buttonContent1 pairs with buttonEvent1, and
     * buttonContent2 with buttonEvent2.
     */
    public class PopActivity implements Serializable {

        /**
         * title : string
         * content : string
         * buttonContent1 : string
         * buttonEvent1 : {"routeUrl":"string","routeParams":"string"}
         * buttonContent2 : string
         * buttonEvent2 : {"routeUrl":"string","routeParams":"string"}
         */

        private String title;
        private String content;
        private String buttonContent1;
        private ButtonEvent1 buttonEvent1;
        private String buttonContent2;
        private ButtonEvent2 buttonEvent2;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getButtonContent1() {
            return buttonContent1;
        }

        public ButtonEvent1 getButtonEvent1() {
            return buttonEvent1;
        }

        public String getButtonContent2() {
            return buttonContent2;
        }

        public ButtonEvent2 getButtonEvent2() {
            return buttonEvent2;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setButtonContent1(String buttonContent1) {
            this.buttonContent1 = buttonContent1;
        }

        public void setButtonEvent1(ButtonEvent1 buttonEvent1) {
            this.buttonEvent1 = buttonEvent1;
        }

        public void setButtonContent2(String buttonContent2) {
            this.buttonContent2 = buttonContent2;
        }

        public void setButtonEvent2(ButtonEvent2 buttonEvent2) {
            this.buttonEvent2 = buttonEvent2;
        }

        /**
         * Nested two levels as inner classes: an instance needs a PopActivity, which itself needs
         * an enclosing bean, as in popActivity.new ButtonEvent1().
         */
        public class ButtonEvent1 implements Serializable {

            private static final long serialVersionUID = 354167058156545222L;
            /**
             * routeUrl : string
             * routeParams : string
             */

            private String routeUrl;
            private String routeParams;

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getRouteParams() {
                return routeParams;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setRouteParams(String routeParams) {
                this.routeParams = routeParams;
            }
        }

        /**
         * Same fields as ButtonEvent1 but a separate type, so a ButtonEvent1 cannot be passed
         * where a ButtonEvent2 is expected.
         */
        public class ButtonEvent2 implements Serializable {
            /**
             * routeUrl : string
             * routeParams : string
             */

            private static final long serialVersionUID = -3709208428793362467L;
            private String routeUrl;
            private String routeParams;

            public String getRouteUrl() {
                return routeUrl;
            }

            public String getRouteParams() {
                return routeParams;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            public void setRouteParams(String routeParams) {
                this.routeParams = routeParams;
            }
        }

    }

    /**
     * Same routeUrl and routeParams pair as the button events, again as its own type; routeParams
     * is one unparsed string.
     */
    public class RouteActivity implements Serializable {

        private static final long serialVersionUID = -3685779447228699563L;

        /**
         * routeUrl : string
         * routeParams : string
         */

        private String routeUrl;
        private String routeParams;

        public String getRouteUrl() {
            return routeUrl;
        }

        public String getRouteParams() {
            return routeParams;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }
    }


}
