package app.shared.core.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvabex.freevpn.usa.R;

/**
 * Intro slide two of three: a title and a line of text.
 */
public class SlideTwoFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container;
        // attaching it here as well would give it two parents.
        return inflater.inflate(R.layout.fragment_slide_two, container, false);
    }
}
