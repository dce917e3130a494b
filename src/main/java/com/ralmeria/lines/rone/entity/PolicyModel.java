/*
 * Response shape with public fields: a status code, a message, and an Obj holding privContent.
 */
package com.ralmeria.lines.rone.entity;

public class PolicyModel {

        public static final int SUCCESSCODE = 200;

        public static final int ERRORCODE = 0;

        public static  final int USEREXISTCODE = 1;

        public int code; // code ：200 成功 code：1  用户已存在  code：0 失败

        /**
         * Stays null until something assigns it.
         */
        public Obj obj;

        public String msg;

        public static class Obj {

                public String privContent;

        }

}
