/*
 * Shows a bottom-sheet dialog for one feature, built from a PromoteFeatureItem in the arguments.
 * onCreateView copies the item's five values into a PromoteFeatureViewState for the binding, makes
 * a tap on the content dismiss the dialog, and rounds only the image's top corners.
 */
package com.elvalia.dialogslib.promotefeaturebottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.elvalia.dialogslib.FragmentBindingDelegate
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.databinding.DialogPromoteFeatureBinding

class PromoteFeatureBottomDialogFragment : BottomSheetDialogFragment() {

    private val bindingDelegate = FragmentBindingDelegate<DialogPromoteFeatureBinding>(R.layout.dialog_promote_feature)
    val binding by bindingDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LyrebirdBottomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // get arguments
        arguments?.getParcelable<PromoteFeatureItem>("KEY_BUNDLE_ACTION_ARRAY")?.let {
            binding.setViewModel(PromoteFeatureViewState(
                it.promotionDrawableRes,
                it.buttonBackgroundDrawableRes,
                it.titleTextRes,
                it.buttonTextRes,
                it.buttonTextColor
            ))
        }

        // set values
        binding.apply {
            contentLayout.setOnClickListener { dismissAllowingStateLoss() }
        }

        // calculate corner radius
        val cornerSize = resources.getDimension(R.dimen.dialog_corner_radius)

        // set corner radius of image view
        val shapeAppearanceModel = binding.imageView.shapeAppearanceModel
        // Starts from the image's current shape and replaces only the two top corners, so the
        // bottom corners keep whatever they had; e.g. if the dimension resolves to 24 px, both top
        // corners get a rounded 24 px radius.
        val newShapeAppearanceModel = shapeAppearanceModel
            .toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, cornerSize)
            .setTopLeftCorner(CornerFamily.ROUNDED, cornerSize)
            .build()
        binding.imageView.shapeAppearanceModel = newShapeAppearanceModel

        // return view
        return binding.root
    }
}
