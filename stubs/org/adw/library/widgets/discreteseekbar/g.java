// Stand-in for the discrete seek bar library's listener: a(bar, value, fromUser) on a change,
// a(bar) when a touch starts, b(bar) when it ends.
package org.adw.library.widgets.discreteseekbar;

public interface g {
    void a(DiscreteSeekBar seekBar, int value, boolean fromUser);

    void a(DiscreteSeekBar seekBar);

    void b(DiscreteSeekBar seekBar);
}
