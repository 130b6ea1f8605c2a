package app.shared.core.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvabex.freevpn.usa.R;
import com.selvabex.freevpn.view.MainActivity;

/**
 * The last intro slide. Its button is the only way out of the slides: it opens MainActivity and
 * finishes the splash that hosts them.
 */
public class SlideThreeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slide_three, container, false);
        // The layout must hold button_start, or findViewById returns null here.
        view.findViewById(R.id.button_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), MainActivity.class));
                // Finishing after the start takes the splash off the back stack, so Back from
                // MainActivity does not return to the slides.
                requireActivity().finish();
            }
        });
        return view;
    }
}
