/*
 * Holds one profile as nine fields: two required identifiers (accountId, name) and seven optional
 * values, with value equality, hashing and a text form over all nine. Every constructor ends in
 * the nine-argument one, which rejects a null accountId or name. The two-argument and mask
 * constructors fill the other fields with false or null. copy and copy$default build new records,
 * while the mutable fields can also be changed in place through public access or the two setters.
 */
package com.brisarel.app.analytics2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

public final class ProfileRecord {
    public boolean enabled;
    public String bio;
    public String avatarUrl;
    public final String accountId;
    public String name;
    public final String phone;
    public String country;
    public final String email;
    public String city;

    /**
     * Bits 4 to 256 select the fields from enabled to city that take their default, false or null,
     * instead of the argument. Bits 1 and 2 are not read here, so accountId and name always come
     * from the arguments. For example, mask 72 (8 + 64) nulls email and bio and keeps the other
     * arguments.
     */
    public ProfileRecord(String accountId, String name, boolean enabled, String email, String phone, String avatarUrl, String bio, String country, String city, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(accountId, name, (mask & 4) != 0 ? false : enabled, (mask & 8) != 0 ? null : email, (mask & 16) != 0 ? null : phone, (mask & 32) != 0 ? null : avatarUrl, (mask & 64) != 0 ? null : bio, (mask & 128) != 0 ? null : country, (mask & 256) != 0 ? null : city);
    }

    // Copy where each set bit in the mask keeps the current value of that field.
    public static ProfileRecord copy$default(ProfileRecord profileRecord, String accountId, String name, boolean enabled, String email, String phone, String avatarUrl, String bio, String country, String city, int mask, Object marker) {
        return profileRecord.copy((mask & 1) != 0 ? profileRecord.accountId : accountId, (mask & 2) != 0 ? profileRecord.name : name, (mask & 4) != 0 ? profileRecord.enabled : enabled, (mask & 8) != 0 ? profileRecord.email : email, (mask & 16) != 0 ? profileRecord.phone : phone, (mask & 32) != 0 ? profileRecord.avatarUrl : avatarUrl, (mask & 64) != 0 ? profileRecord.bio : bio, (mask & 128) != 0 ? profileRecord.country : country, (mask & 256) != 0 ? profileRecord.city : city);
    }

    /**
     * Builds a new record and leaves this one unchanged, so the null checks on accountId and name
     * run here and again in the constructor.
     */
    public final ProfileRecord copy(String accountId, String name, boolean enabled, String email, String phone, String avatarUrl, String bio, String country, String city) {
        Intrinsics.checkNotNullParameter(accountId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return new ProfileRecord(accountId, name, enabled, email, phone, avatarUrl, bio, country, city);
    }

    public String toString() {
        // Joins a decoded label before each of the nine fields, in constructor order, and closes
        // with a parenthesis; a null field prints as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accountId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.enabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.email + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.phone + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.avatarUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bio + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.country + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.city + ')';
    }

    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31, so the hash depends on field
        // order. Six of the nine fields are public and mutable, so changing one after the record
        // is placed in a hash-based collection changes its hash.
        int iHashCode = ((this.accountId.hashCode() * 31) + this.name.hashCode()) * 31;
        boolean z = this.enabled;
        // enabled adds 1 when true and 0 when false.
        int i = z ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        int i2 = (iHashCode + i) * 31;
        String str = this.email;
        // A null optional field contributes 0 instead of being dereferenced; the same rule holds
        // for each optional field below.
        int iHashCode2 = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.phone;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.avatarUrl;
        int iHashCode4 = (iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.bio;
        int iHashCode5 = (iHashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.country;
        int iHashCode6 = (iHashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.city;
        return iHashCode6 + (str6 != null ? str6.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileRecord)) {
            return false;
        }
        ProfileRecord profileRecord = (ProfileRecord) obj;
        // Compares all nine fields, the same ones hashCode reads. Intrinsics.areEqual treats two
        // nulls as equal and otherwise uses String.equals.
        if (!Intrinsics.areEqual(this.accountId, profileRecord.accountId) || !Intrinsics.areEqual(this.name, profileRecord.name) || this.enabled != profileRecord.enabled || !Intrinsics.areEqual(this.email, profileRecord.email) || !Intrinsics.areEqual(this.phone, profileRecord.phone) || !Intrinsics.areEqual(this.avatarUrl, profileRecord.avatarUrl) || !Intrinsics.areEqual(this.bio, profileRecord.bio) || !Intrinsics.areEqual(this.country, profileRecord.country) || !Intrinsics.areEqual(this.city, profileRecord.city)) {
            return false;
        }
        return true;
    }

    /**
     * The getters expose fields under names of their own, such as getSource for accountId and
     * getScreen for name. country has no getter here and is reached only through its public field.
     */
    public final String getSource() {
        return this.accountId;
    }

    public final String getRef() {
        return this.avatarUrl;
    }

    public final String getExtra() {
        return this.bio;
    }

    public final String getTag() {
        return this.city;
    }

    public final String getDetail() {
        return this.email;
    }

    public final String getScreen() {
        return this.name;
    }

    public final String getNote() {
        return this.phone;
    }

    public final boolean getFlag() {
        return this.enabled;
    }

    /**
     * Setters exist only for avatarUrl and bio, though the other mutable fields are public and can
     * be assigned directly.
     */
    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final void setBio(String bio) {
        this.bio = bio;
    }

    // The record with only its source and screen; every other field takes its default.
    public ProfileRecord(String accountId, String name) {
        this(accountId, name, false, null, null, null, null, null, null);
    }

    public ProfileRecord(String accountId, String name, boolean enabled, String email, String phone, String avatarUrl, String bio, String country, String city) {
        // checkNotNullParameter throws when the argument is null, so accountId and name are never
        // null in a constructed record. This lets hashCode call their hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(accountId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.accountId = accountId;
        this.name = name;
        this.enabled = enabled;
        this.email = email;
        this.phone = phone;
        this.avatarUrl = avatarUrl;
        this.bio = bio;
        this.country = country;
        this.city = city;
    }
}
