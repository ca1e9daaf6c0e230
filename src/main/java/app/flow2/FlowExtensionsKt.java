package app.flow2;

import app.settings2.VideoSettings;

import kotlin.jvm.internal.Intrinsics;

public abstract class FlowExtensionsKt {

    public static final FlowWrapper toWrapper(VideoSettings receiver) {
        // Throws when the receiver is null, reporting the parameter as "<this>".
        Intrinsics.checkNotNullParameter((Object) receiver, (String) "<this>");
        return new FlowWrapper(receiver, null, 2, null);
    }
}
