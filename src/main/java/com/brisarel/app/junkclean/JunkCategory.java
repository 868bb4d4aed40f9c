/*
 * Defines a fixed set of six junk categories. Each is a singleton subclass that sets a display
 * name read from a string resource, a drawable resource and an integer weight.
 * JunkCleanRepo.toCategory maps each storage category to one of these instances, so every
 * SelectableGroup it builds points at a shared object rather than a new one. Each name is read
 * once, when its subclass is first loaded and its INSTANCE is created, and is never refreshed
 * afterwards.
 */
package com.brisarel.app.junkclean;

import androidx.annotation.DrawableRes;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.ResourceUtils;
import com.mageapp.fileexplorer.production.R;

@StabilityInferred(parameters = 0)
public abstract class JunkCategory
{
    /**
     * Fails through Kotlin's Intrinsics check if the resource lookup gave null; otherwise it
     * passes the text back unchanged to the constructor.
     */
    private static String requireName(String text)
    {
        Intrinsics.checkNotNullExpressionValue(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return text;
    }

    public final String name;
    public final int iconRes;
    /**
     * The values per subclass are 4, 6, 1, 8, 5 and 7, from first to sixth, so no two categories
     * share a weight.
     */
    public final int weight;

    /**
     * The marker argument is ignored. Every subclass passes null here, and the call simply
     * forwards to the three-argument constructor.
     */
    public JunkCategory(String name, int iconRes, int weight, DefaultConstructorMarker defaultConstructorMarker) {
        this(name, iconRes, weight);
    }

    public JunkCategory(String name, @DrawableRes int iconRes, int weight) {
        this.name = name;
        this.iconRes = iconRes;
        this.weight = weight;
    }

    public final String getName()
    {
        return name;
    }


    @StabilityInferred(parameters = 0)
    public static final class FirstCategory extends JunkCategory
    {
        public static final FirstCategory INSTANCE = new FirstCategory();

        public FirstCategory() {
            super(requireName(ResourceUtils.getString(R.string.ak)), R.drawable.f6,4,null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class SecondCategory extends JunkCategory
    {
        public static final SecondCategory INSTANCE = new SecondCategory();

        public SecondCategory() {
         // The second, fourth and sixth categories all use drawable f7, so the icon alone does not
         // tell them apart.
         super(requireName(ResourceUtils.getString(R.string.al)), R.drawable.f7,6,null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ThirdCategory extends JunkCategory
    {
        public static final ThirdCategory INSTANCE = new ThirdCategory();

        public ThirdCategory() {
            super(requireName(ResourceUtils.getString(R.string.am)), R.drawable.f8,1,null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class FourthCategory extends JunkCategory
    {
        public static final FourthCategory INSTANCE = new FourthCategory();

        public FourthCategory() {
           super(requireName(ResourceUtils.getString(R.string.ao)), R.drawable.f7,8,null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class FifthCategory extends JunkCategory
    {
        public static final FifthCategory INSTANCE = new FifthCategory();

        public FifthCategory() {
            super(requireName(ResourceUtils.getString(R.string.an)), R.drawable.f9,5,null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class SixthCategory extends JunkCategory
    {
        public static final SixthCategory INSTANCE = new SixthCategory();

        public SixthCategory() {
           super(requireName(ResourceUtils.getString(R.string.i4)), R.drawable.f7,7,null);
        }
    }
}
