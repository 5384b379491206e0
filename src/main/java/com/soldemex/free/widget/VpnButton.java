/*
 * Power button whose look follows the VPN state. The constructor inflates the button's layout into
 * itself, and onFinishInflate then picks out the power icon, the connectedBg image and the Lottie
 * animation. setState tints the icon, shows or hides the connectedBg image, and plays or rewinds
 * the animation. setState and resetAnimation depend on the fields that onFinishInflate sets.
 */
package com.soldemex.free.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.fastvpnfree.proxy.R;
import com.module.vpncore.base.VPN;

import androidx.core.content.ContextCompat;

public final class VpnButton
        extends FrameLayout
{
    public ImageView powerImage;
    public ImageView connectedView;
    public LottieAnimationView lottieAnim;
    
    public VpnButton(
            Context context,
            AttributeSet attrs
    )
    {
        super(context, attrs, 0, 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this frame layout makes the inflated views its children, so findViewById in
        // onFinishInflate can find them.
        inflater.inflate(R.layout.layout_vpn_button, this, true);
    }
    
    public final void resetAnimation()
    {
        // Each access checks lottieAnim again and throws an uninitialized-property exception
        // naming it when it is null.
        LottieAnimationView animation = lottieAnim;
        if (animation != null) {
            animation.cancelAnimation();
            animation = lottieAnim;
            if (animation != null) {
                // Frame 0 rewinds the animation, so the next playAnimation starts from the
                // beginning.
                animation.setFrame(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lottieAnim");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lottieAnim");
        }
    }
    
    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        View view = this.findViewById(R.id.power);
        this.powerImage = (ImageView) view;
        view = this.findViewById(R.id.connectedBg);
        this.connectedView = (ImageView) view;
        view = this.findViewById(R.id.lottieAnim);
        this.lottieAnim = (LottieAnimationView) view;
    }
    
    public final void setState(
            VPN.VPNState state
    )
    {
        // Branches follow the VPNState ordinal, so reordering that enum changes which branch runs.
        // Ordinals outside 0 to 4 leave the button unchanged.
        switch (state.ordinal()) {
            case 0:
                // Ordinal 0 gives a white icon, shows the connectedBg image and stops the
                // animation.
                powerImage.setImageTintList(ColorStateList.valueOf(Color.WHITE));
                connectedView.setVisibility(View.VISIBLE);
                resetAnimation();
                break;
            case 1:
            case 3:
                // Keep the running animation going instead of restarting it
                powerImage.setImageTintList(null);
                connectedView.setVisibility(View.GONE);
                if (!lottieAnim.isAnimating()) {
                    lottieAnim.playAnimation();
                }
                break;
            case 2:
                // Ordinal 2 tints the icon with the connect_fail colour resource.
                powerImage.setImageTintList(ContextCompat.getColorStateList(getContext(), R.color.connect_fail));
                connectedView.setVisibility(View.GONE);
                resetAnimation();
                break;
            case 4:
                // Ordinal 4 clears the tint and hides the background, as ordinals 1 and 3 do, but
                // stops and rewinds the animation instead of playing it.
                powerImage.setImageTintList(null);
                connectedView.setVisibility(View.GONE);
                resetAnimation();
                break;
        }
        
    }
}
