/*
 * Declares the typed keys for member-card values, each pairing a property name with getter and
 * setter names and the value class, and gathers them into propertyFields for DirtyTrackedModel.
 * MemberCardImpl and its builder read and write through these same static instances.
 */
package app.home2;

import app.club.ClubViewState;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MemberCardProperties extends DirtyTrackedModel {
    public static final NamedFieldKey balance = new NamedFieldKey("balance", "getBalance", "setBalance", ClubViewState.class);
    public static final NamedFieldKey name = new NamedFieldKey("name", "getName", "setName", TextModel.class);
    public static final NamedFieldKey memberNumberLabel = new NamedFieldKey("memberNumberLabel", "getMemberNumberLabel", "setMemberNumberLabel", TextModel.class);
    public static final NamedFieldKey memberNumberValue = new NamedFieldKey("memberNumberValue", "getMemberNumberValue", "setMemberNumberValue", TextModel.class);
    public static final NamedFieldKey qrCode = new NamedFieldKey("qrCode", "getQrCode", "setQrCode", String.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        // Fixed-size and unmodifiable in declaration order; a key declared but left out here is
        // not given to DirtyTrackedModel.
        propertyFields = Collections.unmodifiableList(Arrays.asList(balance, name, memberNumberLabel, memberNumberValue, qrCode, isHidden));
    }

    public MemberCardProperties(MemberCardImpl key, boolean dirtyTracking, boolean updateNotificationEnabled) {
        // Every instance shares the same six-key list, with the card as key.
        super(key, dirtyTracking, updateNotificationEnabled, propertyFields);
    }
}
