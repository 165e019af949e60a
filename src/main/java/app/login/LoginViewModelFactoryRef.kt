/*
 * Serves as the view-model factory function for LoginFragment. invoke casts its argument to
 * ConverterFactory and returns a LoginFragmentFactory built from its userRepository and 0.
 */
package app.login

import app.lifecycle.ChildCommentComponent as ConverterFactoryHolder
import app.loginvm.LoginFragmentFactory
import app.di.ConverterFactory
import kotlin.jvm.internal.FunctionReferenceImpl

class LoginViewModelFactoryRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val param = (p0 as ConverterFactory)
        return LoginFragmentFactory(param.userRepository(), 0)
    }

    companion object {
        /**
         * The name and signature only describe this reference; invoke builds the factory directly
         * and never calls getLoginViewModelFactory.
         */
        @JvmField
        val instance = LoginViewModelFactoryRef(
            arity = 1,
            owner = ConverterFactoryHolder::class.java,
            name = "getLoginViewModelFactory",
            signature = "getLoginViewModelFactory()Ltop/calmetra/talnotia/dialog/viewmodel/LoginViewModelFactory;",
            flags = 0
        )
    }
}
