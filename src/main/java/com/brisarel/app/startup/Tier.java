package com.brisarel.app.startup;

// Which of a placement's ad lists applies to this user (PlacementConfig.getItemsForTier).
public enum Tier {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
