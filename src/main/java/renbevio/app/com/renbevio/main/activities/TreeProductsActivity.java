/*
 * Shows an AndroidTreeView in the products container; the root gets no child nodes and the default
 * animation is turned off.
 */
package renbevio.app.com.renbevio.main.activities;

import android.os.Bundle;
import android.view.ViewGroup;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import renbevio.app.com.renbevio.R;

public class TreeProductsActivity extends RenbevioActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tree_products);

        ViewGroup containerView = findViewById(R.id.containerTreeProducts);

        TreeNode root = TreeNode.root();

        AndroidTreeView tView = new AndroidTreeView(this, root);
        tView.setDefaultAnimation(false);

        // The tree view is attached only when the layout has the container.
        if(containerView != null ){
            containerView.addView(tView.getView());
        }
    }
}
