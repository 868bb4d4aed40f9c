/*
 * Holds three immutable boolean flags as a value object: two instances are equal exactly when all
 * three flags match. The hash is built from the same three fields, so equal states hash alike.
 * copy builds a new state from three given values. copy$default lets a caller keep chosen current
 * fields by setting bits in a mask.
 */
package com.brisarel.app.composeui;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brisarel.app.text.StringDecoder;

@StabilityInferred(parameters = 0)
public final class FlagState {
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public FlagState(final boolean first, final boolean second, final boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Bit 1 keeps first, bit 2 keeps second and bit 4 keeps third. For flags = 5 the result keeps
     * first and third from flagState and takes second from the argument; obj is ignored.
     */
    public static FlagState copy$default(FlagState flagState, boolean first, boolean second, boolean third, int flags, Object obj) {
        return flagState.copy((flags & 1) != 0 ? flagState.first : first, (flags & 2) != 0 ? flagState.second : second, (flags & 4) != 0 ? flagState.third : third);
    }

    public final FlagState copy(final boolean first, final boolean second, final boolean third) {
        return new FlagState(first, second, third);
    }


    public final boolean getThird() {
        return this.third;
    }

    public final boolean getFirst() {
        return this.first;
    }


    public final boolean getSecond() {
        return this.second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FlagState)) {
            return false;
        } else {
            FlagState otherState = (FlagState)other;
            if (this.first != otherState.first) {
                return false;
            } else if (this.second != otherState.second) {
                return false;
            } else {
                return this.third == otherState.third;
            }
        }
    }

    @Override
    public int hashCode() {
        // Polynomial hash over the three flags: first=true, second=false, third=true gives
        // ((1*31)+0)*31+1 = 962. Results range from 0 to 993.
        int result = this.first ? 1 : 0;

        result *= 31;
        int fieldHash = this.second ? 1 : 0;

        int combined = (result + fieldHash) * 31;
        fieldHash = this.third ? 1 : 0;

        return combined + fieldHash;
    }

    @Override
    public String toString() {
        // Joins decoded text pieces with each flag value in field order and ends with a closing
        // parenthesis.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.first
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.second
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.third + ")";
    }
}
