package app.fragment

import androidx.lifecycle.ViewModelProvider
import app.di.NavDataSource
import app.lifecycle.AllviewModel
import app.di.ConverterFactory
import app.scene.flow.ModelScope

object NavInfoFactoryGetter :
    Function1<AllviewModel, ViewModelProvider.Factory> {
    /**
     * p1 must be a ConverterFactory, and navInfoProvider.get() must yield a ModelScope, or a cast
     * throws.
     */
    override fun invoke(p1: AllviewModel): ViewModelProvider.Factory =
        NavDataSource(0, (p1 as ConverterFactory).navInfoProvider.get() as ModelScope)
}
