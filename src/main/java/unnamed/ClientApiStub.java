/*
 * Binder stub that serves requests by transaction code. For each code it builds a requested ad
 * object and writes it back into the reply as a strong interface. Each case reads its arguments
 * from the request parcel in a fixed order, which must match the order the sender wrote them. It
 * then either calls a method of ClientApi on this same instance, or assembles the result through
 * AdComponent and its builders. Each handled code writes the no-exception header before the result
 * and returns true. Unknown codes return false, which reports the transaction as not handled.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.internal.ads.zzazx;

import java.util.HashMap;
import java.util.Objects;

/**
 * Several cases cast this to ClientApi, so those codes only work when the concrete subclass is
 * ClientApi; any other subclass would throw ClassCastException on them.
 */
public abstract class ClientApiStub extends BinderStub implements ClientApiService {
    public ClientApiStub() {
        super("com.google.android.gms.ads.internal.client.IClientApi");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                // Codes 1, 2 and 13 read the same five values in the same order: the context
                // wrapper, the zzazx parcelable, a string, an adapter source and an int. They
                // differ only in which ClientApi method receives them.
                DynamicObject wrapper = DynamicObject.Stub.asInterface(parcel.readStrongBinder());
                zzazx adParcel = ParcelHelper.readParcelable(parcel, zzazx.CREATOR);
                String readString = parcel.readString();
                AdapterSource adapterSource = AdapterSourceStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();

                AdManagerInterface adManager = ((ClientApi) this).W2(wrapper, adParcel, readString, adapterSource, readInt);

                // The reader of a reply parses the exception header before the payload, so
                // writeNoException must come first or the returned interface would be read at the
                // wrong position.
                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, adManager);
                break;
            }
            case 2: {
                DynamicObject wrapper = DynamicObject.Stub.asInterface(parcel.readStrongBinder());
                zzazx adParcel = ParcelHelper.readParcelable(parcel, zzazx.CREATOR);
                String readString = parcel.readString();
                AdapterSource adapterSource = AdapterSourceStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();

                AdManagerInterface adManager = ((ClientApi) this).V3(wrapper, adParcel, readString, adapterSource, readInt);

                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, adManager);
                break;
            }
            // Code 3 builds its loader here instead of going through ClientApi: the context and
            // the int configure the AdComponent, and the string goes to the loader.
            case 3: {
                DynamicObject wrapper = DynamicObject.Stub.asInterface(parcel.readStrongBinder());

                String readString = parcel.readString();
                AdapterSource adapterSource = AdapterSourceStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();

                // The unwrapped object is cast to Context, so a wrapper holding anything else
                // fails with ClassCastException before any reply is written.
                Context context = (Context) DynamicObjects.unwrap(wrapper);
                AdComponent component = AdComponent.create(context, adapterSource, readInt);
                ComponentAdLoader adLoader = new ComponentAdLoader(component, context, readString);

                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, adLoader);
                break;
            }
            // Codes 4 and 7 read and discard the wrapper, and their reply always carries a null
            // interface.
            case 4:
                DynamicObject.Stub.asInterface(parcel.readStrongBinder());
                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, null);
                break;
            case 5: {
                DynamicObject wrapper = DynamicObject.Stub.asInterface(parcel.readStrongBinder());
                DynamicObject wrapper2 = DynamicObject.Stub.asInterface(parcel.readStrongBinder());
                // Both wrappers must hold FrameLayouts. The integer constant is passed to the
                // delegate unchanged.
                FrameLayoutDelegate delegate = new FrameLayoutDelegate((FrameLayout) DynamicObjects.unwrap(wrapper), (FrameLayout) DynamicObjects.unwrap(wrapper2), 211512000);

                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, delegate);
                break;
            }
            case 6: {
                DynamicObject wrapper = DynamicObject.Stub.asInterface(parcel.readStrongBinder());

                AdapterSource adapterSource = AdapterSourceStub.asInterface(parcel.readStrongBinder());

                int readInt = parcel.readInt();

                Context context = (Context) DynamicObjects.unwrap(wrapper);
                // Codes 6, 12 and 16 share a pattern: build an AdComponent from the context,
                // adapter source and int, then take a child builder from it. The requireNonNull
                // checks reject a null builder or a null unwrapped context with
                // NullPointerException before anything is stored. The context must be set before
                // build().
                ContextComponentBuilder builder = AdComponent.create(context, adapterSource, readInt).contextComponentBuilder();
                Objects.requireNonNull(builder);
                Objects.requireNonNull(context);
                builder.context = context;
                // The ad comes from the built component's provider, not from the builder itself.
                ContextAd contextAd = builder.build().contextAdProvider.get();

                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, contextAd);
                break;
            }
            case 7:
                DynamicObject.Stub.asInterface(parcel.readStrongBinder());
                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, null);
                break;
            case 8: {
                DynamicObject wrapper = DynamicObject.Stub.asInterface(parcel.readStrongBinder());
                AdOverlayInterface adOverlay = ((ClientApi) this).L(wrapper);

                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, adOverlay);
                break;
            }
            case 9: {
                DynamicObject wrapper = DynamicObject.Stub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();

                // Code 9 reads only the wrapper and an int, with no adapter source, and uses
                // createForVersion instead of create.
                SettingsManager settingsManager = AdComponent.createForVersion((Context) DynamicObjects.unwrap(wrapper), readInt).settingsManager();

                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, settingsManager);
                break;
            }
            case 10: {
                DynamicObject wrapper = DynamicObject.Stub.asInterface(parcel.readStrongBinder());
                zzazx adParcel = ParcelHelper.readParcelable(parcel, zzazx.CREATOR);
                String readString = parcel.readString();
                int readInt = parcel.readInt();

                // Code 10 matches code 1 but reads no adapter source, so its parcel holds four
                // values rather than five.
                AdManagerInterface adManager = ((ClientApi) this).U2(wrapper, adParcel, readString, readInt);

                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, adManager);
                break;
            }
            case 11: {
                DynamicObject wrapper = DynamicObject.Stub.asInterface(parcel.readStrongBinder());
                DynamicObject wrapper2 = DynamicObject.Stub.asInterface(parcel.readStrongBinder());
                DynamicObject wrapper3 = DynamicObject.Stub.asInterface(parcel.readStrongBinder());

                // The view wrapper must hold a View, and the next two wrappers must hold HashMaps.
                // They are cast to raw types, so the entry types are not checked here.
                ViewHolderDelegate delegate = new ViewHolderDelegate((View) DynamicObjects.unwrap(wrapper), (HashMap) DynamicObjects.unwrap(wrapper2), (HashMap) DynamicObjects.unwrap(wrapper3));

                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, delegate);
                break;
            }
            case 12: {
                DynamicObject wrapper = DynamicObject.Stub.asInterface(parcel.readStrongBinder());
                String readString = parcel.readString();

                AdapterSource adapterSource = AdapterSourceStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();

                Context context = (Context) DynamicObjects.unwrap(wrapper);
                ContextComponentBuilder builder = AdComponent.create(context, adapterSource, readInt).contextComponentBuilder();
                Objects.requireNonNull(builder);
                Objects.requireNonNull(context);
                builder.context = context;
                // Code 12 is code 6 plus the string, which is stored as the builder's adUnitId.
                // The string is read second, right after the wrapper.
                builder.adUnitId = readString;
                UnitAd unitAd = builder.build().unitAdProvider.get();

                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, unitAd);
                break;
            }
            case 13: {
                DynamicObject wrapper = DynamicObject.Stub.asInterface(parcel.readStrongBinder());
                zzazx adParcel = ParcelHelper.readParcelable(parcel, zzazx.CREATOR);
                String readString = parcel.readString();
                AdapterSource adapterSource = AdapterSourceStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();

                AdManagerInterface adManager = ((ClientApi) this).q3(wrapper, adParcel, readString, adapterSource, readInt);

                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, adManager);
                break;
            }
            case 14: {
                DynamicObject wrapper = DynamicObject.Stub.asInterface(parcel.readStrongBinder());
                AdapterSource adapterSource = AdapterSourceStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                // Codes 14 and 15 read the same three values and differ only in which AdComponent
                // accessor supplies the result.
                AdService adService = AdComponent.create((Context) DynamicObjects.unwrap(wrapper), adapterSource, readInt).adService();

                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, adService);
                break;
            }
            case 15: {
                DynamicObject wrapper = DynamicObject.Stub.asInterface(parcel.readStrongBinder());
                AdapterSource adapterSource = AdapterSourceStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();

                AdHandler adHandler = AdComponent.create((Context) DynamicObjects.unwrap(wrapper), adapterSource, readInt).adHandler();

                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, adHandler);
                break;
            }
            case 16: {
                DynamicObject wrapper = DynamicObject.Stub.asInterface(parcel.readStrongBinder());
                AdapterSource adapterSource = AdapterSourceStub.asInterface(parcel.readStrongBinder());
                int readInt = parcel.readInt();

                // The listener binder is read last, after the int. A null binder yields a null
                // listener.
                IBinder readStrongBinder = parcel.readStrongBinder();
                H5EventListener listener;

                if (readStrongBinder == null) {
                    listener = null;
                } else {
                    // In the same process, queryLocalInterface returns the real local object.
                    // Otherwise the raw binder is wrapped in a proxy that forwards calls across
                    // processes.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
                    if (queryLocalInterface instanceof H5EventListener) {
                        listener = (H5EventListener) queryLocalInterface;
                    } else {
                        listener = new H5EventListenerProxy(readStrongBinder);
                    }
                }
                Context context = (Context) DynamicObjects.unwrap(wrapper);
                H5ComponentBuilder builder = AdComponent.create(context, adapterSource, readInt).h5ComponentBuilder();
                Objects.requireNonNull(builder);
                Objects.requireNonNull(context);
                builder.context = context;
                // A null listener fails here with NullPointerException, so code 16 never proceeds
                // without a listener.
                Objects.requireNonNull(listener);
                builder.listener = listener;
                Preconditions.checkBuilderRequirement(builder.context, Context.class);
                Preconditions.checkBuilderRequirement(builder.listener, H5EventListener.class);
                // Unlike codes 6 and 12, the H5 component is constructed directly from the
                // builder's fields rather than through a build() call.
                H5AdsManager adsManager = new H5Component(builder.component, builder.context, builder.listener).managerProvider.get();

                parcel2.writeNoException();
                ParcelHelper.writeStrongInterface(parcel2, adsManager);
                break;
            }
            default:
                return false;
        }
        return true;
    }
}
