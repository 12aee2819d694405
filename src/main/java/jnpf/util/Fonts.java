/*
 * String constants give relative resource paths for the TrueType font files that callers load.
 */
package jnpf.util;

public class Fonts {

    public static final String SIM_SUN = "static/fonts/simsun.ttf";

    public static final String SIM_FANG = "static/fonts/simfang.ttf";

    public static final String MYSH = "static/fonts/msyh.ttf";

    public static final String SIM_KAI = "static/fonts/simkai.ttf";

    public static final String SIM_HEI = "static/fonts/simhei.ttf";

}
