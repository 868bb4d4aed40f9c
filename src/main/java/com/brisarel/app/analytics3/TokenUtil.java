package com.brisarel.app.analytics3;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

import java.util.Locale;
import java.util.Random;

public final class TokenUtil {

    public static final String randomTimestampToken() {
        return randomLetters(10) + System.currentTimeMillis();
    }

    public static final String randomLetters(int len) {
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < len; i++) {
            char c = (char) ('a' + random.nextInt(26));
            sb.append(c);
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }

    public static final int lookupCode(String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String lower = value.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lower, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String expected3 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String expected3Lower = expected3.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(expected3Lower, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (Intrinsics.areEqual(lower, expected3Lower)) {
            return 1;
        } else {
            String expected4 = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String expected4Lower = expected4.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(expected4Lower, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (Intrinsics.areEqual(lower, expected4Lower)) {
                return 3;
            } else {
                String expected7 = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(new byte[]{}, new byte[]{}));
                String expected7Lower = expected7.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(expected7Lower, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (Intrinsics.areEqual(lower, expected7Lower)) {
                    return 6;
                } else {
                    String expected10 = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    Intrinsics.checkNotNullExpressionValue(locale,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String expected10Lower = expected10.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(expected10Lower, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (Intrinsics.areEqual(lower, expected10Lower)) {
                        return 9;
                    } else {
                        String expected11 = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String expected11Lower = expected11.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(expected11Lower, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (Intrinsics.areEqual(lower, expected11Lower)) {
                            return 10;
                        } else {
                            String expected12 = StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String expected12Lower = expected12.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(expected12Lower,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (Intrinsics.areEqual(lower, expected12Lower)) {
                                return 11;
                            } else {
                                String expected14 = StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                String expected14Lower = expected14.toLowerCase(locale);
                                Intrinsics.checkNotNullExpressionValue(expected14Lower,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (Intrinsics.areEqual(lower, expected14Lower)) {
                                    return 12;
                                } else {
                                    String expected16 = StringDecoder.decode(new byte[]{},
                                            new byte[]{});
                                    Intrinsics.checkNotNullExpressionValue(locale,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    String expected16Lower = expected16.toLowerCase(locale);
                                    Intrinsics.checkNotNullExpressionValue(expected16Lower,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (Intrinsics.areEqual(lower, expected16Lower)) {
                                        return 13;
                                    } else {
                                        String expected17 = StringDecoder.decode(new byte[]{},
                                                new byte[]{});
                                        Intrinsics.checkNotNullExpressionValue(locale,
                                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        String expected17Lower = expected17.toLowerCase(locale);
                                        Intrinsics.checkNotNullExpressionValue(expected17Lower,
                                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (Intrinsics.areEqual(lower, expected17Lower)) {
                                            return 14;
                                        } else {
                                            String expected21 = StringDecoder.decode(new byte[]{},
                                                    new byte[]{});
                                            Intrinsics.checkNotNullExpressionValue(locale,
                                                    StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
                                            String expected21Lower = expected21.toLowerCase(locale);
                                            Intrinsics.checkNotNullExpressionValue(expected21Lower,
                                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            if (Intrinsics.areEqual(lower, expected21Lower)) {
                                                return 50;
                                            } else {
                                                String expected24 = StringDecoder.decode(new byte[]{},
                                                        new byte[]{});
                                                Intrinsics.checkNotNullExpressionValue(locale,
                                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                String expected24Lower = expected24.toLowerCase(locale);
                                                Intrinsics.checkNotNullExpressionValue(expected24Lower,
                                                        StringDecoder.decode(new byte[]{},
                                                                new byte[]{}));
                                                if (Intrinsics.areEqual(lower, expected24Lower)) {
                                                    return 59;
                                                } else {
                                                    String expected27 = StringDecoder.decode(new byte[]{},
                                                            new byte[]{});
                                                    Intrinsics.checkNotNullExpressionValue(locale,
                                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    String expected27Lower = expected27.toLowerCase(locale);
                                                    Intrinsics.checkNotNullExpressionValue(expected27Lower,
                                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    return Intrinsics.areEqual(lower, expected27Lower) ? 66 : 0;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static final String codeToName(Integer num) {
        if (num == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        int i = num;
        return ((i == 1) ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                (i == 3) ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        (i == 6) ? StringDecoder.decode(new byte[]{},
                                new byte[]{}) : (i == 9) ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                (i == 10)
                                        ? StringDecoder.decode(new byte[]{},
                                        new byte[]{}) :
                                        (i == 11)
                                                ? StringDecoder.decode(new byte[]{},
                                                new byte[]{}) :
                                                (i == 12)
                                                        ? StringDecoder.decode(new byte[]{},
                                                        new byte[]{}) :
                                                        (i == 13)
                                                                ? StringDecoder.decode(new byte[]{},
                                                                new byte[]{}) :
                                                                (i == 14)
                                                                        ? StringDecoder.decode(new byte[]{},
                                                                        new byte[]{}) :
                                                                        (i == 50)
                                                                                ? StringDecoder.decode(new byte[]{},
                                                                                new byte[]{}) :
                                                                                (i == 59)
                                                                                        ? StringDecoder.decode(new byte[]{},
                                                                                        new byte[]{}) :
                                                                                        (i == 66)
                                                                                                ? StringDecoder.decode(new byte[]{},
                                                                                                new byte[]{}) :
                                                                                                String.valueOf(i));
    }
}
