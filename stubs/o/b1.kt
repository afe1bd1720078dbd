// Stand-in for androidx.appcompat FitWindowsViewGroup.OnFitSystemWindowsListener.
package o

interface b1
