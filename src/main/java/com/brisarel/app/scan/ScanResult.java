/*
 * Serializable result of scanning one package, created by PkgInfo.toScanResult or directly from a
 * package name and MD5. It starts unscored at -1 and not scanned. setScoreAndClassify then sets
 * the score together with a threat name and rule IDs and tags from ScanConfig. Ordering puts
 * higher scores first, while equality and hashing look only at the package name.
 */
package com.brisarel.app.scan;

import java.io.Serializable;

import com.brisarel.app.config.ScanConfig;

public class ScanResult implements Comparable<ScanResult>, Serializable {
    public String pkgName;
    public String md5;
    public String pkgPath;
    public String appName;

    public String sha1;
    public int score;
    public String family;
    public String threatName;
    public String[] ruleIds;
    public String[] ruleTags;
    public int sampleCount;
    public int dbVersion;

    /**
     * confidence, priority, category and family have getters but no setters in this class, so they
     * keep their defaults unless the public fields are written directly.
     */
    public int confidence;
    public int priority;
    public String category;

    public long size;
    public boolean flagged;
    public boolean scanned;


    public ScanResult(String pkgName, String md5) {
        this.pkgName = pkgName;
        this.md5 = md5;
        // -1 is the value setScoreAndClassify treats as Unknown, but threatName and the rule
        // arrays stay null until that method runs.
        setScore(-1);
        setScanned(false);
    }


    public void setPkgPath(String pkgPath) {
        this.pkgPath = pkgPath;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setRuleTags(String[] ruleTags) {
        this.ruleTags = ruleTags;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public void setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
    }

    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Sets only the number; threatName and the rules keep their old values, unlike
     * setScoreAndClassify.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setRuleIds(String[] ruleIds) {
        this.ruleIds = ruleIds;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setDbVersion(int dbVersion) {
        this.dbVersion = dbVersion;
    }

    public void setThreatName(String name) {
        this.threatName = name;
    }

    /**
     * Bands: 8 and up is malware, 6 to 7 is PUA, 0 to 5 is benign and negative is unknown. For
     * example, 7 fails the first test and passes score >= 6, giving Android.PUA.General. The
     * ScanConfig arrays are stored without copying, so their elements must not be changed through
     * the getters.
     */
    public void setScoreAndClassify(int score) {
        this.score = score;
        if (score >= 8) {
            this.threatName = "Android.Malware.General";
            setRuleIds(ScanConfig.MALWARE_RULE_IDS);
            setRuleTags(ScanConfig.MALWARE_TAGS);
        } else if (score >= 6) {
            this.threatName = "Android.PUA.General";
            setRuleIds(ScanConfig.PUA_RULE_IDS);
            setRuleTags(ScanConfig.PUA_TAGS);
        } else if (score >= 0) {
            this.threatName = "Android.Benign";
            setRuleIds(ScanConfig.BENIGN_RULE_IDS);
            setRuleTags(ScanConfig.BENIGN_TAGS);
        } else {
            this.threatName = "Unknown";
            setRuleIds(ScanConfig.UNKNOWN_RULE_IDS);
            setRuleTags(ScanConfig.UNKNOWN_TAGS);
        }
    }


    /**
     * 用于根据评分降序排序
     *
     * @param another 对象
     * @return 大于0, 小于0, 等于0
     */
    @Override
    public int compareTo(ScanResult another) {
        // Subtracts this score from the other's. With scores 9 and 3, comparing the 9 gives 3 - 9
        // = -6, so the 9 sorts first, and unscored results at -1 come after every non-negative
        // score.
        if (this == another) return 0;
        else return another.score - this.score;
    }

    @Override
    public int hashCode() {
        // A null package name hashes to 0. Results for the same package with different MD5s count
        // as one entry in a HashSet or as one HashMap key.
        return pkgName == null ? 0 : pkgName.hashCode();
    }

    /**
     * Equality uses only pkgName, in line with hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof ScanResult)) return false;

        ScanResult another = (ScanResult) obj;
        return pkgName.equals(another.pkgName);
    }

    public String getPkgPath() {
        return this.pkgPath;
    }

    public String getAppName() {
        return this.appName;
    }

    /**
     * Returns the stored array itself; after setScoreAndClassify this is the shared ScanConfig
     * array.
     */
    public String[] getRuleTags() {
        return ruleTags;
    }

    public String getSha1() {
        return sha1;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public int getConfidence() {
        return confidence;
    }

    public String getMd5() {
        return md5;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getScore() {
        return score;
    }

    public long getSize() {
        return size;
    }

    public String getFamily() {
        return family;
    }

    public String[] getRuleIds() {
        return ruleIds;
    }

    public int getDbVersion() {
        return dbVersion;
    }

    public int getPriority() {
        return priority;
    }

    public String getCategory() {
        return category;
    }

    public String getThreatName() {
        return threatName;
    }

    public boolean isScanned() {
        return scanned;
    }

    public boolean isFlagged() {
        return flagged;
    }


}
