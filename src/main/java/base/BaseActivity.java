package base;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Activity base. Either hosts the fragment given to its constructor, or inflates the binding its
 * subclass names as type argument and hands it to the hooks.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    public final Fragment fragment;

    public VB binding;

    public BaseActivity() {
        this(null);
    }

    public BaseActivity(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An activity that finishes in its own onCreate sets up no content.
        if (isFinishing()) {
            return;
        }
        if (fragment != null) {
            // After a recreation the fragment manager restores the hosted fragment itself.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, fragment)
                        .commit();
            }
            return;
        }
        binding = BindingInflater.inflate(getClass(), getLayoutInflater(), null);
        if (binding == null) {
            return;
        }
        setContentView(binding.getRoot());
        onBindingReady(binding);
        onViewCreated(binding);
        onBind(binding);
        try {
            initView(binding);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void onBindingReady(ViewBinding binding) {
    }

    public void onViewCreated(VB binding) {
    }

    public void onBind(VB binding) {
    }

    public void initView(ViewBinding binding) throws PackageManager.NameNotFoundException {
    }
}
